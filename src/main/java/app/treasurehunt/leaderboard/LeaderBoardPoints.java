package app.treasurehunt.leaderboard;

/** The partial update of a treasure hunt leaderboard row whose points changed (TicketDiffCallback type 4). */
public final class LeaderBoardPoints {

    public final int points;

    public LeaderBoardPoints(int points) {
        this.points = points;
    }
}
