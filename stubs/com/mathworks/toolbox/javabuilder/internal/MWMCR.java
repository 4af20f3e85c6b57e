/* Stand-in for the MATLAB Runtime: runs the component's function under GNU Octave (octave-cli). */
package com.mathworks.toolbox.javabuilder.internal;

import com.google.gson.Gson;
import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

/**
 * Copies the archive named componentName plus ".m" from the options' source into the extract
 * folder, or into componentId under the temp folder when the path is null. Each invoke or runMain
 * then starts octave-cli with that folder on its path, and invoke reads its outputs as JSON from
 * the last printed line. Dispose only sets a flag that makes later runs throw.
 */
public class MWMCR
{
    private static final Gson sGson = new Gson();

    private final File fFolder;
    private boolean fDisposed;

    private MWMCR(File folder)
    {
        fFolder = folder;
    }

    public static MWMCR newInstance(MWComponentOptions options, Class<?> factoryClass,
                                    String componentName, String componentId, int[] version)
        throws MWException
    {
        String path = options.getExtractLocation().getPath();
        File folder = null == path ? new File(System.getProperty("java.io.tmpdir"), componentId)
                                   : new File(path);
        String archiveName = componentName + ".m";
        try (InputStream archive = options.getCtfSource().open(archiveName)) {
            // Read whole before writing, so extracting to the folder read from leaves it as it is.
            byte[] content = archive.readAllBytes();
            folder.mkdirs();
            Files.write(new File(folder, archiveName).toPath(), content);
        } catch (IOException e) {
            throw new MWException("No archive: " + e);
        }
        return new MWMCR(folder);
    }

    public static List<Object> getRhsCompat(Object[] rhs, MWFunctionSignature signature)
    {
        return Arrays.asList(rhs);
    }

    public void invoke(List lhs, List rhs, MWFunctionSignature signature) throws MWException
    {
        StringBuilder in = new StringBuilder();
        for (Object arg : rhs)
            in.append("jsondecode('").append(sGson.toJson(arg).replace("'", "''")).append("'), ");
        String[] lines = run("in = {" + in + "}; [out{1:" + lhs.size() + "}] = " + signature.name
                             + "(in{:}); disp(jsonencode(out))").trim().split("\n");
        Object[] outputs = sGson.fromJson(lines[lines.length - 1], Object[].class);
        for (int i = 0; i < lhs.size(); i++)
            lhs.set(i, outputs[i]);
    }

    public void runMain(MWFunctionSignature signature, String[] args) throws MWException
    {
        StringBuilder in = new StringBuilder();
        for (String arg : args)
            in.append(in.length() == 0 ? "'" : ", '").append(arg.replace("'", "''")).append("'");
        System.out.print(run(signature.name + "(" + in + ");"));
    }

    private String run(String code) throws MWException
    {
        if (fDisposed)
            throw new MWException("Disposed");
        try {
            Process octave = new ProcessBuilder("octave-cli", "-q", "-H", "-p", fFolder.getPath(),
                                                "--eval", code).start();
            String out = new String(octave.getInputStream().readAllBytes());
            String err = new String(octave.getErrorStream().readAllBytes());
            if (octave.waitFor() != 0)
                throw new MWException(err.trim());
            return out;
        } catch (IOException | InterruptedException e) {
            throw new MWException("Could not run octave-cli: " + e);
        }
    }

    public void dispose()
    {
        fDisposed = true;
    }
}
