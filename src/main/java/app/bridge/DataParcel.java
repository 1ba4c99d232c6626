/*
 * Immutable holder of eight values, each set once by the constructor. The fields are final, but
 * the byte array and both string arrays are stored as the references passed in.
 */
package app.bridge;

/**
 * Values read by DataParcelCreator.
 */
public final class DataParcel {
    public final boolean firstFlag;
    public final String text;
    public final int number;
    public final byte[] data;
    public final String[] firstArray;
    public final String[] secondArray;
    public final boolean secondFlag;
    public final long longValue;

    /**
     * Arguments come in the fields' declared order, so the two flags and the two string arrays
     * must be passed in the right slots.
     */
    public DataParcel(boolean firstFlag, String text, int number, byte[] data, String[] firstArray, String[] secondArray, boolean secondFlag, long longValue) {
        this.firstFlag = firstFlag;
        this.text = text;
        this.number = number;
        this.data = data;
        this.firstArray = firstArray;
        this.secondArray = secondArray;
        this.secondFlag = secondFlag;
        this.longValue = longValue;
    }
}
