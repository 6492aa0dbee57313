package app.treasurehunt.leaderboard;

/** The partial update of a treasure hunt leaderboard row whose place changed (TicketDiffCallback type 4). */
public final class LeaderBoardPosition {

    public final int position;

    public LeaderBoardPosition(int position) {
        this.position = position;
    }
}
