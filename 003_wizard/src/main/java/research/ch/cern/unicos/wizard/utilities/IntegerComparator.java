package research.ch.cern.unicos.wizard.utilities;

import java.util.Comparator;

/**
 * Orders table cells that hold whole numbers by their numeric value, so "9" comes before "10".
 */
public class IntegerComparator implements Comparator<Object> {

    @Override
    public int compare(final Object first, final Object second) {
        // Spaces are trimmed. A cell that isn't an integer throws NumberFormatException.
        return Integer.valueOf(first.toString().trim()).compareTo(Integer.valueOf(second.toString().trim()));
    }
}
