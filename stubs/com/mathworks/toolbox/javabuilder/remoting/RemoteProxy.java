/* Stand-in for the MATLAB Runtime's Java API: a component instance over RMI. */
package com.mathworks.toolbox.javabuilder.remoting;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

public class RemoteProxy
{
    /**
     * Returns a proxy of <code>remoteInterface</code>, exported over RMI, where it travels as its
     * stub. Calls reach the same-named methods of <code>impl</code>, and what they throw reaches
     * the caller as a RemoteException. Outputs are plain Java values here, so
     * <code>marshalOutputs</code> changes nothing. The proxy is what RMI unexports, and RMI holds
     * it weakly: the caller keeps it.
     */
    public static <T extends Remote> T newProxyFor(Object impl, Class<T> remoteInterface,
                                                   boolean marshalOutputs) throws RemoteException
    {
        T proxy = remoteInterface.cast(Proxy.newProxyInstance(
            remoteInterface.getClassLoader(), new Class<?>[]{remoteInterface}, (p, method, args) -> {
                try {
                    return impl.getClass().getMethod(method.getName(), method.getParameterTypes())
                               .invoke(impl, args);
                } catch (InvocationTargetException e) {
                    throw new RemoteException(e.getCause().getMessage(), e.getCause());
                }
            }));
        UnicastRemoteObject.exportObject(proxy, 0);
        return proxy;
    }
}
