package app.domain.auth;

public final class RemindPasswordDomainBody {

    public final String email;

    public RemindPasswordDomainBody(String email) {
        aq.a_2.f(email, "email");
        this.email = email;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RemindPasswordDomainBody)) {
            return false;
        }
        return aq.a_2.a(this.email, ((RemindPasswordDomainBody) obj).email);
    }

    /**
     * The hash is the email's own hash, matching equals on email alone. The email must never be
     * null here.
     */
    public int hashCode() {
        return this.email.hashCode();
    }

    public String toString() {
        // The email address is printed as given.
        return com.obvovan.ptouch.sdk.a_2.g(new StringBuilder("RemindPasswordDomainBody(email="), this.email, ')');
    }
}
