/*
 * Turns a fragment's argument bundle into a QuizFragmentArgs and throws at once when the required
 * component is missing or null, so callers never get a half-filled object.
 */
package args;

import android.os.Bundle;
import android.os.Parcelable;

import app.quiz.state.QuizFragmentArgs;

import com.quaderel.domain.component.model.ComponentDomainModel;

import java.io.Serializable;

/**
 * Reads navigation arguments out of a fragment's bundle.
 */
public final class FragmentArgsParser {

    private FragmentArgsParser() {
    }

    /**
     * "component" is required and non-null; "deep_link" is optional and null when absent.
     */
    public static QuizFragmentArgs quizFragmentArgs(Bundle bundle) {
        // This is set before any read so the Parcelable component is rebuilt with the app's
        // classes instead of the bundle's default loader.
        bundle.setClassLoader(QuizFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("component")) {
            throw new IllegalArgumentException("Required argument \"component\" is missing and does not have an android:defaultValue");
        }
        // This depends only on the ComponentDomainModel class, so it throws on every call or on
        // none.
        if (!Parcelable.class.isAssignableFrom(ComponentDomainModel.class) && !Serializable.class.isAssignableFrom(ComponentDomainModel.class)) {
            throw new UnsupportedOperationException(ComponentDomainModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        ComponentDomainModel component = (ComponentDomainModel) bundle.get("component");
        if (component == null) {
            throw new IllegalArgumentException("Argument \"component\" is marked as non-null but was passed a null value.");
        }
        // A key that is present but holds null, or holds a non-string value, also gives null here.
        String deepLink = bundle.containsKey("deep_link") ? bundle.getString("deep_link") : null;
        return new QuizFragmentArgs(component, deepLink);
    }
}
