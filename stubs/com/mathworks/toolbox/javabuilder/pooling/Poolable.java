/* Stand-in for the MATLAB Runtime's Java API. */
package com.mathworks.toolbox.javabuilder.pooling;

public interface Poolable extends java.rmi.Remote
{
}
