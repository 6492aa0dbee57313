/*
 * Fieldless UI state that QrReaderCallback type 8 posts to the state LiveData on success.
 */
package app.checkin3;

public final class ScanDuplicateState extends QrReaderUiModel {

    public static final ScanDuplicateState INSTANCE = new ScanDuplicateState();

}
