package welneDor;

import com.mathworks.toolbox.javabuilder.Disposable;
import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfDirectorySource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWComponentInstance;
import com.mathworks.toolbox.javabuilder.internal.MWFunctionSignature;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The <code>Class1</code> class provides a Java interface to the MATLAB function
 * <code>welneDor</code> of the <code>welneDor</code> component. The interface enables
 * you to use the MATLAB function as Java methods in your Java applications.
 *
 * <p><i>After creating an instance of this object, call the
 * {@link MWComponentInstance#dispose()} method when it is no longer needed.</i></p>
 *
 * @see MWComponentInstance
 */
public class Class1 extends MWComponentInstance<Class1>
{

    /**
     * Live instances, so that disposeAllInstances can reach every undisposed object. Access is
     * guarded by the Class1.class monitor.
     */
    private static final Set<Disposable> instances = new HashSet<Disposable>();

    /*
    * The object constructor wraps the given MCR and registers this object
    * so that disposeAllInstances can dispose of it.
    *
    * @param mcr instance of <code>MCR</code> for this component
    */
    private Class1(MWMCR mcr) throws MWException
    {
        super(mcr);
        // Same monitor as dispose and disposeAllInstances, because HashSet is not thread-safe.
        synchronized (Class1.class) {
            instances.add(this);
        }
    }

    /**
    * Constructs a new instance of the <code>Class1</code> object.
    * @throws MWException An error has occurred during the function call.
    */
    public Class1() throws MWException
    {
        this(WelneDorMCRFactory.newInstance());
    }

    /**
     * The archive is both extracted to and read from the same directory path.
     */
    private static MWComponentOptions getPathToComponentOptions(String path)
    {
        return new MWComponentOptions(new MWCtfExtractLocation(path),
                                      new MWCtfDirectorySource(path));
    }

    /**
    * @param path Path to the CTF archive
    * @see MWComponentOptions
    * @see MWCtfDirectorySource
    * @see MWCtfExtractLocation
    * @throws MWException An error has occurred during the function call.
    */
    public Class1(String path) throws MWException
    {
        this(WelneDorMCRFactory.newInstance(getPathToComponentOptions(path)));
    }

    /**
    * @param componentOptions An <code>MWComponentOptions</code> object.
    * @see MWComponentOptions
    * @throws MWException An error has occurred during the function call.
    */
    public Class1(MWComponentOptions componentOptions) throws MWException
    {
        this(WelneDorMCRFactory.newInstance(componentOptions));
    }
    
    /** 
     * This method allows you to dispose explicitly of this object.
     */
    @Override
    public void dispose()
    {
        try {
            super.dispose();
        } finally {
            // Removal sits in finally, so the instance leaves the set even when super.dispose
            // throws.
            synchronized (Class1.class) {
                instances.remove(this);
            }
        }
    }

    /**
     * Runs the <code>welneDor</code> function with the given command-line arguments.
     */
    public static void main(String[] args)
    {
        try {
            MWMCR mcr = WelneDorMCRFactory.newInstance();
            mcr.runMain( welneDorSignature, args);
            mcr.dispose();
          } catch (Throwable t) {
            // Every Throwable, including errors, is printed rather than rethrown, so main never
            // ends with an exception.
            t.printStackTrace();
          }
    }

    /**
    * Calls dispose method for each outstanding instance of this class.
    */
    public static void disposeAllInstances()
    {
        // Java monitors are reentrant, so each dispose taking this lock again while it is held
        // does not deadlock.
        synchronized (Class1.class) {
            // dispose() removes each instance from the set, so iterate over a copy
            for( Disposable h : new ArrayList<Disposable>(instances))
                h.dispose();
            // Empties the set in case any entry was not removed by its own dispose.
            instances.clear();
        }
    }

    public void welneDor(List lhs, List rhs) throws MWException
    {
        fMCR.invoke(lhs, rhs, welneDorSignature);
    }

    public void welneDor(Object[] lhs, Object[] rhs) throws MWException
    {
        // Arrays.asList is a fixed-size view backed by the array, so outputs written through the
        // list land in the caller's lhs array.
        fMCR.invoke(Arrays.asList(lhs), Arrays.asList(rhs), welneDorSignature); 
    }

    /**
    * Invokes the function named <code>welneDor</code>.
    *
    * @param nargout Number of outputs to return.
    * @param rhs The inputs to the MATLAB function.
    * @return An Array of length <code>nargout</code> containing the function outputs.
    * 
    * @throws MWException An error has occurred during the function call.
    */
    public Object[] welneDor(int nargout, Object... rhs) throws MWException
    {
        // The array length fixes how many outputs come back. For example, nargout 2 returns a
        // length-2 array, and a negative nargout throws NegativeArraySizeException.
        Object[] lhs = new Object[nargout];
        fMCR.invoke(Arrays.asList(lhs), 
                    MWMCR.getRhsCompat(rhs, welneDorSignature),  
                    welneDorSignature);
        return lhs;
    }

    /*
    * The function signature for the MATLAB function welneDor.
    */
    private static final MWFunctionSignature welneDorSignature =
        new MWFunctionSignature(/* max outputs = */ 3,
                                /* has varargout = */ false,
                                /* function name = */ "welneDor", 
                                /* max inputs = */ 1,
                                /* has varargin = */ false); 
}
