/*
 * Takes the place of the platform print manager in tests, so a print call only records its job
 * name in a static field.
 */
package calculation.world.concretecalculator;

import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintJob;
import android.print.PrintManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Records the print jobs that PrintHelper hands to the system. */
@Implements(PrintManager.class)
public class RecordingPrintManager {
    /**
     * Shared across tests, so printedJob clears it before each print and an old name cannot pass.
     */
    public static String lastJobName;

    @Implementation
    protected PrintJob print(String printJobName, PrintDocumentAdapter documentAdapter, PrintAttributes attributes) {
        lastJobName = printJobName;
        // No job is returned and nothing prints.
        return null;
    }
}
