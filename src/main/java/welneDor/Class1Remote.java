/*
 * Declares a poolable remote form of the welneDor call and of disposal, each able to throw
 * RemoteException.
 */
package welneDor;

import com.mathworks.toolbox.javabuilder.pooling.Poolable;

import java.rmi.RemoteException;

public interface Class1Remote extends Poolable
{
    public Object[] welneDor(int nargout, Object... rhs)
        throws RemoteException;
    public void dispose() throws RemoteException;
}
