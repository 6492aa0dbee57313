// Stand-in for the QREader camera QR-code reader library (github.nisrulz.qreader), which no
// registry serves: the listener a reader hands each decoded text to.
package github.nisrulz.qreader;

public interface QRDataListener {
    void onDetected(String data);
}
