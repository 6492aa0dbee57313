/*
 * Navigation arguments for the quiz screen, holding a component and a deep link. Reading them from
 * a Bundle is handed to FragmentArgsParser. The class adds value equality over both fields.
 */
package app.quiz.state;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import com.quaderel.domain.component.model.ComponentDomainModel;

import java.util.Objects;

import args.FragmentArgsParser;

public final class QuizFragmentArgs implements NavArgs {

    public final ComponentDomainModel component;
    public final String deepLink;

    public QuizFragmentArgs(ComponentDomainModel component, String deepLink) {
        this.component = component;
        this.deepLink = deepLink;
    }

    public static final QuizFragmentArgs fromBundle(Bundle bundle) {
        return FragmentArgsParser.quizFragmentArgs(bundle);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof QuizFragmentArgs)) {
            return false;
        }

        QuizFragmentArgs that = (QuizFragmentArgs) other;

        // Objects.equals treats two null fields as equal and a single null as unequal.
        if (!Objects.equals(component, that.component)) return false;
        return Objects.equals(deepLink, that.deepLink);
    }

    @Override
    public int hashCode() {
        int result = component.hashCode();
        // A null deep link contributes 0, and multiplying by 31 makes the hash depend on field
        // order.
        result = 31 * result + (deepLink == null ? 0 : deepLink.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "QuizFragmentArgs(component=" + component + ", deepLink=" + deepLink + ')';
    }
}
