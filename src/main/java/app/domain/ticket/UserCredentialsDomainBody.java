package app.domain.ticket;

public final class UserCredentialsDomainBody extends EventIdBaseDomainBody {

    public final String userHash;
    public final String userUUID;

    /**
     * Both identifiers are Strings, so passing userUUID and userHash in swapped order still
     * compiles.
     */
    public UserCredentialsDomainBody(int eventId, String userUUID, String userHash) {
        super(eventId);
        aq.a_2.f(userUUID, "userUUID");
        aq.a_2.f(userHash, "userHash");
        this.userUUID = userUUID;
        this.userHash = userHash;
    }
}
