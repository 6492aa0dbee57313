package repositories;

import arguments.FeedWallArgument;


import io.reactivex.Single;

/**
 * The feed wall's repository (LoadBralaVoUseCase holds it; BralaVoStorage implements it): channels
 * and threads loaded from the server into Room and read back from Room.
 */
public interface FeedWallRepository {

    /** Loads the component's channels; the stored channels, the default one first. */
    Single getBralaVo(FeedWallArgument argument);

    /** Loads the newest threads of a channel in place of the stored ones; the stored threads. */
    Single loadThreads(FeedWallArgument argument, int channelId);

    /** The stored threads of a channel (bralavo.BralaVoThreadWrapper). */
    Single getThreads(int channelId);
}
