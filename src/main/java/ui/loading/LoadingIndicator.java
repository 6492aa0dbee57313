package ui.loading;

/**
 * Something that shows progress while work runs: a button's spinner, a shimmer list or the
 * screen's progress overlay.
 */
public interface LoadingIndicator {

    void showLoading();

    void hideLoading();
}
