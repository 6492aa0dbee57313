package app.treasurehunt.leaderboard;

import com.quaderel.domain.user.UserDomainModel;

/** The partial update of a treasure hunt leaderboard row whose user changed (TicketDiffCallback type 4). */
public final class LeaderBoardUser {

    public final UserDomainModel user;

    public LeaderBoardUser(UserDomainModel user) {
        this.user = user;
    }
}
