package app.checkin4;

public final class CheckInEventAddonDB {
    public final int id;
    public final String name;

    public CheckInEventAddonDB(int id, String name) {
        aq.a_2.f(name, "name");
        this.id = id;
        this.name = name;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof CheckInEventAddonDB)) {
            return false;
        }
        CheckInEventAddonDB checkInEventAddonDB = (CheckInEventAddonDB) object;
        if (this.id != checkInEventAddonDB.id) {
            return false;
        }
        return aq.a_2.a(this.name, checkInEventAddonDB.name);
    }

    public final int hashCode() {
        // id times 31 plus the name hash: id 2 with name "a" (hash 97) gives 62 + 97 = 159. name
        // must be non-null or this throws.
        return this.name.hashCode() + (Integer.hashCode(this.id) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("CheckInEventAddonDB(id=");
        sb.append(this.id);
        sb.append(", name=");
        return com.obvovan.ptouch.sdk.a_2.g(sb, this.name, ')');
    }
}
