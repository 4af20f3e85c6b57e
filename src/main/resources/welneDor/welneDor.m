function [total, average, deviation] = welneDor(x)
  % The sum, the mean and the standard deviation of the numbers in x.
  if ischar(x)
    x = str2num(x);
  end
  total = sum(x(:));
  average = mean(x(:));
  deviation = std(x(:));
  if nargout == 0
    total, average, deviation
  end
end
