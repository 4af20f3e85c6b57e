/* Stand-in for the MATLAB Runtime's Java API: the archive in a folder. */
package com.mathworks.toolbox.javabuilder;

import java.io.FileInputStream;
import java.io.FileNotFoundException;

public class MWCtfDirectorySource implements MWCtfSource
{
    private final String fFolder;

    public MWCtfDirectorySource(String folder)
    {
        fFolder = folder;
    }

    public FileInputStream open(String archiveName) throws FileNotFoundException
    {
        return new FileInputStream(fFolder + "/" + archiveName);
    }
}
