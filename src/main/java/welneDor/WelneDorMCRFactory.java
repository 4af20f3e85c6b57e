/*
 * Creates the runtime instances that back the welneDor component. Both factory methods end in the
 * options overload, which hands the component name and id to MWMCR.newInstance. When the caller's
 * options carry no CTF source, a new options object built from them takes the class-loader source
 * from the defaults, so the archive is read through this class's loader.
 */
package welneDor;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfClassLoaderSource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

public class WelneDorMCRFactory
{
    
    
    /** Component id */
    private static final String sComponentId = "jarDemo_B6B728B4A4A17DE0B1DCC7C1B764431A";
    
    /** Component name */
    private static final String sComponentName = "welneDor";
    
    
    /** Default component options */
    private static final MWComponentOptions sDefaultComponentOptions = 
        new MWComponentOptions(
            MWCtfExtractLocation.EXTRACT_TO_CACHE, 
            new MWCtfClassLoaderSource(WelneDorMCRFactory.class)
        );
    
    
    private WelneDorMCRFactory()
    {
        // Never called.
    }
    
    public static MWMCR newInstance(MWComponentOptions componentOptions) throws MWException
    {
        // The source is set on a new options object, not on the one the caller passed in.
        if (null == componentOptions.getCtfSource()) {
            componentOptions = new MWComponentOptions(componentOptions);
            componentOptions.setCtfSource(sDefaultComponentOptions.getCtfSource());
        }
        return MWMCR.newInstance(componentOptions, WelneDorMCRFactory.class, sComponentName, 
            sComponentId,
            new int[]{9,5,0}
        );
    }
    
    /**
     * Uses the defaults: extract to the cache and read the archive through this class's loader.
     */
    public static MWMCR newInstance() throws MWException
    {
        return newInstance(sDefaultComponentOptions);
    }
}
