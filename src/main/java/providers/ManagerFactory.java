package providers;

import agendaprefs.AgendaSharedPreferencesRepository;

import analytics.AnalyticsModule;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import reminder.AgendaSessionReminderManager;
import reminder.MeetingReminderManager;
import reminder.ReservationReminderManager;

/**
 * Provides the reminder managers over the context, picked by kind: 0 the agenda sessions' (with the
 * agenda preferences), 1 the booking reservations', 2 the business-matching meetings'; 3 (the one
 * the logout and the main screen hold, whose use neither shows) is the agenda sessions' too.
 */
public final class ManagerFactory implements Factory<Object> {
    public final AnalyticsModule module;
    public final Provider context;
    public final Provider agendaPreferences;
    public final Provider preferences4;
    public final Provider preferences3;
    public final Provider storageRepository;
    public final int kind;

    public ManagerFactory(AnalyticsModule module, Provider context, Provider agendaPreferences, Provider preferences4,
            Provider preferences3, Provider storageRepository, int kind) {
        this.module = module;
        this.context = context;
        this.agendaPreferences = agendaPreferences;
        this.preferences4 = preferences4;
        this.preferences3 = preferences3;
        this.storageRepository = storageRepository;
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
            case 3:
                return new AgendaSessionReminderManager((Context) context.get(), (AgendaSharedPreferencesRepository) agendaPreferences.get());
            case 1:
                return new ReservationReminderManager((Context) context.get());
            case 2:
                return new MeetingReminderManager((Context) context.get());
            default:
                throw new AssertionError(kind);
        }
    }
}
