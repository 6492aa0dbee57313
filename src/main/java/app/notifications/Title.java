package app.notifications;

public final class Title extends NotificationField {
    /**
     * Equality and hashing depend only on this text.
     */
    public final String title;

    public Title(String title) {
        aq.a_2.f(title, "title");
        this.title = title;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof Title)) {
            return false;
        }
        return aq.a_2.a(this.title, ((Title) object).title);
    }

    public final int hashCode() {
        // Called with no null guard, so title must be non-null for hashCode to work.
        return this.title.hashCode();
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Title(title=");
        return com.obvovan.ptouch.sdk.a_2.g(sb, this.title, ')');
    }
}
