/*
 * Tests Class1, which wraps the welneDor function, through its main method, its three
 * constructors, its list and array call forms, disposal and an RMI proxy. Each result check goes
 * through assertResults, whose values come from the input 1, 2, 3, 4.
 */
package welneDor;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.remoting.RemoteProxy;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.rmi.RemoteException;
import java.rmi.server.RemoteObject;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.*;

public class Class1Test
{
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * For 1, 2, 3, 4 the sum is 10 and the mean is 2.5. The squared deviations add up to 5, and 5
     * divided by n - 1 = 3 gives 1.667, whose square root is 1.2909944487358056.
     */
    static void assertResults(Object[] out)
    {
        assertArrayEquals(new Object[]{10.0, 2.5, 1.2909944487358056}, out);
    }

    @Test
    public void mainShowsTheResults()
    {
        // Standard output is captured around main and then restored, so the printed text can be
        // compared exactly, including the four-decimal rounding.
        PrintStream console = System.out;
        ByteArrayOutputStream shown = new ByteArrayOutputStream();
        System.setOut(new PrintStream(shown));
        Class1.main(new String[]{"1,2,3,4"});
        System.setOut(console);
        assertEquals("total = 10\naverage = 2.5000\ndeviation = 1.2910\n", shown.toString());
    }

    @Test
    public void instancesFindTheArchiveThreeWays() throws Exception
    {
        Path dir = folder.getRoot().toPath();
        // The archive is copied beside the test's folder path, so the folder-path constructor has
        // something to find.
        Files.copy(Class1.class.getResourceAsStream("welneDor.m"), dir.resolve("welneDor.m"));
        MWComponentOptions options =
            new MWComponentOptions(new MWCtfExtractLocation(folder.newFolder().getPath()), null);
        for (Class1 instance : new Class1[]{new Class1(), new Class1(dir.toString()),
                                            new Class1(options)})
            assertResults(instance.welneDor(3, new double[]{1, 2, 3, 4}));
        // Constructing from options must not set a source on the caller's object.
        assertNull(options.getCtfSource());
        // A new empty folder holds no archive, so construction is expected to fail.
        assertThrows(MWException.class, () -> new Class1(folder.newFolder().getPath()));
    }

    @Test
    public void listAndArrayFormsFillTheCallersOutputs() throws Exception
    {
        Class1 instance = new Class1();
        // The three null slots set how many outputs are requested, and the call fills each slot in
        // place.
        List<Object> lhs = new ArrayList<Object>(Arrays.asList(null, null, null));
        // A comma-separated string and a double array must give the same results.
        instance.welneDor(lhs, Arrays.asList("1,2,3,4"));
        assertResults(lhs.toArray());
        Object[] array = new Object[3];
        instance.welneDor(array, new Object[]{new double[]{1, 2, 3, 4}});
        assertResults(array);
    }

    @Test
    public void disposedInstancesRefuseCalls() throws Exception
    {
        Class1 one = new Class1(), two = new Class1();
        one.dispose();
        // One instance is disposed directly and the other only through disposeAllInstances. Both
        // must then refuse calls.
        Class1.disposeAllInstances();
        for (Class1 instance : new Class1[]{one, two})
            assertThrows(MWException.class, () -> instance.welneDor(1, 4.0));
    }

    @Test
    public void remoteCallsReachTheInstance() throws Exception
    {
        Class1Remote proxy = RemoteProxy.newProxyFor(new Class1(), Class1Remote.class, false);
        // Calling through the stub sends each call over RMI instead of straight to the proxy.
        // Asking for four outputs fails, and the failure must reach the caller as a
        // RemoteException.
        Class1Remote remote = (Class1Remote) RemoteObject.toStub(proxy);
        try {
            assertResults(remote.welneDor(3, new double[]{1, 2, 3, 4}));
            assertThrows(RemoteException.class, () -> remote.welneDor(4, 1.0));
        } finally {
            // Unexporting in finally releases the exported proxy even if an assertion fails.
            UnicastRemoteObject.unexportObject(proxy, true);
        }
    }
}
