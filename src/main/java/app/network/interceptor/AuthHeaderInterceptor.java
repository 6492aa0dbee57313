/*
 * Rebuilds every outgoing OkHttp request so it carries DeviceId, AppId, Accept-Language and
 * User-Agent headers. It also adds Accept: application/json unless the URL contains "attachments".
 * If the request has no AccessCode header and its path has an "events" segment followed by an
 * integer, it looks up a per-event code in stored preferences and adds the header when a code is
 * stored. The request's method and body are carried over, and the rebuilt request is passed on
 * down the chain.
 */
package app.network.interceptor;

import com.quaderel.data.rest.model.AppIdRestModel;
import com.quaderel.data.rest.model.DeviceIdRestModel;

import kotlin.text.StringsKt;

import java.util.List;
import java.util.Locale;

import storage.StorageRepositoryImpl;

import repository.StorageRepository;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Intercept all requests for include proper headers
 *
 */
public final class AuthHeaderInterceptor implements Interceptor {

  public final StorageRepository storageRepository;
  public final DeviceIdRestModel deviceId;
  public final AppIdRestModel appId;

  public AuthHeaderInterceptor(final StorageRepository storageRepository, final DeviceIdRestModel deviceId, final AppIdRestModel appId) {
    Intrinsics.checkNotNullParameter(storageRepository, "_storageRepository");
    Intrinsics.checkNotNullParameter(deviceId, "_deviceId");
    Intrinsics.checkNotNullParameter(appId, "_appId");
    this.storageRepository = storageRepository;
    this.deviceId = deviceId;
    this.appId = appId;
  }

  @Override
  public final Response intercept(final Interceptor.Chain chain) throws java.io.IOException {
    Intrinsics.checkNotNullParameter(chain, "chain");
    final Request req = chain.request();
    // Request.Builder.header replaces any value with the same name, so these values override
    // whatever the caller set.
    final Request.Builder requestB = req.newBuilder().header("DeviceId", this.deviceId.getValue()).header("AppId", this.appId.getValue());
    // Read on every request, for example "en-US", so a change of the default locale applies from
    // the next request on.
    final String languageTag = Locale.getDefault().toLanguageTag();
    Intrinsics.checkNotNullExpressionValue(languageTag, "getDefault().toLanguageTag()");
    Request.Builder method = requestB.header("Accept-Language", languageTag).header("User-Agent", "Android/release").method(req.method(), req.body());
    // A case-sensitive substring test on the whole URL, host and query included, so "attachments"
    // anywhere in it leaves out the Accept header.
    if (!StringsKt.contains(req.url().toString(), "attachments", false)) {
      method = method.header("Accept", "application/json");
    }
    // A request that already carries AccessCode keeps it as is and skips the lookup.
    if (req.header("AccessCode") == null) {
      // For example, "/api/events/42/attendees" splits into an empty first segment, then "api",
      // "events", "42" and "attendees".
      final List segments = StringsKt.split(req.url().encodedPath(), new String[] {"/"}, false, 0);
      // The path segment right after "events" holds the event id.
      Number eventIdNumber = null;
      // Stops one short of the end so that segments.get(i + 1) stays in range. A path ending in
      // "events" yields no id, and only the first "events" segment is tried, even when the segment
      // after it is not a number.
      for (int i = 0; i < segments.size() - 1; i++) {
        if (Intrinsics.areEqual(segments.get(i), "events")) {
          eventIdNumber = StringsKt.toIntOrNull((String) segments.get(i + 1));
          break;
        }
      }
      if (eventIdNumber != null) {
        final int event = eventIdNumber.intValue();
        // The repository must be a StorageRepositoryImpl; any other implementation makes this cast
        // throw ClassCastException on requests that reach this branch.
        final StorageRepositoryImpl storageRepositoryImpl = (StorageRepositoryImpl) this.storageRepository;
        // For example, event 42 reads the key "_preferences_ac-42".
        final String key = "_preferences_ac-" + event;
        final String string = storageRepositoryImpl.preferences.getString(key, "");
        String accessCode = null;
        // A missing key returns the default given to getString. A stored value equal to that
        // default is treated the same as no code, and no header is added.
        if (!Intrinsics.areEqual(string, "")) {
          accessCode = string;
        }
        if (accessCode != null) {
          method = method.header("AccessCode", accessCode);
        }
      }
    }
    return chain.proceed(method.build());
  }
}
