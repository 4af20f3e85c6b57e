/* Stand-in for the MATLAB Runtime's Java API: Octave itself refuses too many inputs or outputs. */
package com.mathworks.toolbox.javabuilder.internal;

public class MWFunctionSignature
{
    final String name;

    public MWFunctionSignature(int maxOutputs, boolean hasVarargout, String name, int maxInputs,
                               boolean hasVarargin)
    {
        this.name = name;
    }
}
