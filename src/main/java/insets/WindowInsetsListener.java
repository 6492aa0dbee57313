package insets;

import android.view.View;
import android.view.WindowInsets;

/**
 * The window-insets listener of the screens drawn behind the system bars (kind: 1 tag picker,
 * 3 onboarding): the root consumes the system window insets, so its children get no inset
 * padding (the screens' layouts keep their own margins).
 */
public final class WindowInsetsListener implements View.OnApplyWindowInsetsListener {

    public final int kind;

    public WindowInsetsListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        return insets.consumeSystemWindowInsets();
    }
}
