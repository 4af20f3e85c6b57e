/* Stand-in for the MATLAB Runtime's Java API: the folder an archive is extracted to. */
package com.mathworks.toolbox.javabuilder;

public class MWCtfExtractLocation
{
    /** The path null stands for a folder named by the component id under the temp folder. */
    public static final MWCtfExtractLocation EXTRACT_TO_CACHE = new MWCtfExtractLocation(null);

    private final String fPath;

    public MWCtfExtractLocation(String path)
    {
        fPath = path;
    }

    public String getPath()
    {
        return fPath;
    }
}
