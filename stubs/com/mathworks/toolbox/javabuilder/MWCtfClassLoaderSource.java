/* Stand-in for the MATLAB Runtime's Java API: the archive as a resource beside a class. */
package com.mathworks.toolbox.javabuilder;

import java.io.FileNotFoundException;
import java.io.InputStream;

public class MWCtfClassLoaderSource implements MWCtfSource
{
    private final Class<?> fClass;

    public MWCtfClassLoaderSource(Class<?> resourceClass)
    {
        fClass = resourceClass;
    }

    public InputStream open(String archiveName) throws FileNotFoundException
    {
        InputStream archive = fClass.getResourceAsStream(archiveName);
        if (null == archive)
            throw new FileNotFoundException(archiveName);
        return archive;
    }
}
