/*
 * Shared helpers for the app's screens: they find the main NavController, show snackbars and the
 * offline notice, load images through Picasso from its offline cache, drive the main toolbar, and
 * start authorization or search. Most helpers branch on the concrete activity type, because
 * MainActivity, QrReaderActivity and AuthorizeActivity each keep their own container and their own
 * holder field. The permanent offline snackbar is stored in that holder.
 * collapseActivityBottomSheet later calls dispatchDismiss on it, and showSnackbar links new
 * snackbars to it while it is shown. Many fragment helpers reach their activity through the
 * nullable activity property and do nothing when it is absent.
 */
@file:JvmName("AppExtensionsKt")

package com.quaderel.app.extension

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.annotation.ColorRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.Navigator
import callbacks.CircleImageLoadCallback
import callbacks.ImageLoadCallback
import callbacks.SnackbarLinkCallback
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.global.authorize.AuthorizeActivity
import com.quaderel.app.ui.global.joinevent.JoinEventActivity
import com.quaderel.app.ui.global.search.SearchConfig
import com.quaderel.app.ui.main.MainActivity
import com.quaderel.app.ui.qrreader.QrReaderActivity
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBar
import com.quaderel.instytutwolnosci.R
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import insets.InsetsListener
import com.quaderel.app.base.networkobserver.ErrorNetworkState
import com.quaderel.app.base.networkobserver.InfoNetworkState
import com.quaderel.app.base.networkobserver.NetworkOfflineUIModel
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.app.base.networkobserver.ServerUnavailableUIModel
import com.quaderel.app.base.networkobserver.SuccessNetworkState
import com.quaderel.app.base.networkobserver.WarningNetworkState
import extensions.hideKeyboard
import java.io.Serializable
import widget.AppSnackbar
import widget.CircleTransform
import ui.loading.ProgressOverlay

/**
 * Throws when the activity's layout has no main_nav_host_fragment holding a NavController, since
 * Navigation.findNavController fails in that case.
 */
fun Activity.getMainNavController(): NavController =
  Navigation.findNavController(this, R.id.main_nav_host_fragment)

/**
 * Uses the window's root view, so the caller needs no particular child view.
 */
fun Activity.hideKeyboard() {
    this.window.decorView.rootView.hideKeyboard()
}

/**
 * Acts only on a holder that is non-null and currently shown; a null or hidden holder is left
 * alone. Any activity other than the three listed throws IllegalStateException, so fragments
 * calling this through collapseFragmentBottomSheet must live in one of them.
 */
fun Activity.collapseActivityBottomSheet() {
    when (this) {
        is MainActivity -> {
            this.fragmentInjectorHolder?.let {
                if (it.isShown()) {
                    it.dispatchDismiss(3)
                }
            }
        }
        is QrReaderActivity -> {
            this.scanResultHolder?.let {
                if (it.isShown()) {
                    it.dispatchDismiss(3)
                }
            }
        }
        is AuthorizeActivity -> {
            this.bottomSheetHolder?.let {
                if (it.isShown()) {
                    it.dispatchDismiss(3)
                }
            }
        }
        else -> {
            throw IllegalStateException("Permanent offline snackbar is not supported in this activity")
        }
    }
}

/**
 * Fades in because it goes through loadCircleAvatar with an empty success listener. The only
 * differences from loadCircleAvatarNoFade are the noFade call and the first callback argument,
 * which is 0 here and 1 there.
 */
fun loadCircleAvatarWithFade(
  picasso: Picasso,
  avatarUrl: String,
  view: ImageView
) {
    loadCircleAvatar(picasso, avatarUrl, view) { }
}

fun loadCircleAvatarNoFade(
    picasso: Picasso,
    avatarUrl: String,
    view: ImageView
) {
    val onSuccessListener: () -> Unit = { }
    // NetworkPolicy.OFFLINE reads from Picasso's cache only; what follows a cache miss is left to
    // CircleImageLoadCallback, which receives picasso and the URL.
    picasso.load(avatarUrl)
      .transform(CircleTransform())
      .networkPolicy(NetworkPolicy.OFFLINE)
      .noFade()
      .into(view, CircleImageLoadCallback(1, view, picasso, avatarUrl, onSuccessListener))
}

fun loadCircleAvatar(
    picasso: Picasso,
    avatarUrl: String,
    view: ImageView,
    onSuccessListener: () -> Unit
) {
    picasso.load(avatarUrl)
      .transform(CircleTransform())
      .networkPolicy(NetworkPolicy.OFFLINE)
      .into(view, CircleImageLoadCallback(0, view, picasso, avatarUrl, onSuccessListener))
}

/**
 * In MainActivity with a holder set but not shown, the local container below shadows the
 * parameter, which is unused on that path. With no holder or a shown one, showSnackbar picks its
 * own container. Other activities must pass container, because a null one throws at the !!.
 */
fun Activity.showOfflineSnackbar(container: ViewGroup? = null) {
    if (this is MainActivity) {
        if (
          this.fragmentInjectorHolder != null &&
          !this.fragmentInjectorHolder!!.isShown()
        ) {
            val main = this.supportFragmentManager
              .findFragmentById(R.id.main_nav_host_fragment)

            // The join-event popup's content view wins when a popup exists. Otherwise main!! and
            // fragments[0] throw if the nav host is missing or has no child fragment yet.
            val container = this.joinEventPopup?.let {
                it.contentView as ViewGroup
            } ?: main!!
              .childFragmentManager.fragments[0].view as ViewGroup

            val message = resources.getString(R.string.connection_offline_text)

            this.showSnackbar(
              message, R.color.snackbar_grey_background_color, container
            )
        } else {
            val message = resources.getString(R.string.connection_offline_text)
            showSnackbar(message, R.color.snackbar_grey_background_color)
        }
    } else {
        val message = resources.getString(R.string.connection_offline_text)
        showSnackbar(message, R.color.snackbar_grey_background_color, container!!)
    }
}

/**
 * Unlike showSnackbar, each branch stores the snackbar in the activity's holder field, so it stays
 * reachable after it is shown.
 */
fun Activity.showPermanentOfflineSnackbar() {
    when (this) {
        is MainActivity -> {
            val main = this.supportFragmentManager
              .findFragmentById(R.id.main_nav_host_fragment)

            val container = this.joinEventPopup?.let {
                it.contentView as ViewGroup
            } ?: main!!
              .childFragmentManager
              .fragments[0]
              .view as ViewGroup

            // Uses duration code -2, the same code showSnackbar uses when an action is given.
            val snackbar = AppSnackbar.make(
              container, -2
            )
            snackbar.view.setBackgroundResource(R.color.snackbar_grey_background_color)
            val message = resources.getString(R.string.connection_offline_text)
            snackbar.setText(message)
            snackbar.show()
            // Kept here so collapseActivityBottomSheet can dismiss it and showSnackbar can anchor
            // later snackbars to it.
            this.fragmentInjectorHolder = snackbar
        }
        is QrReaderActivity -> {
            val container = findViewById<CoordinatorLayout>(
              R.id.qr_activity_root_view
            )
            val snackbar = AppSnackbar.make(container, -2)
            snackbar.view.setBackgroundResource(R.color.snackbar_grey_background_color)
            val message = resources.getString(R.string.connection_offline_text)
            snackbar.setText(message)
            snackbar.show()
            this.scanResultHolder = snackbar
        }
        is AuthorizeActivity -> {
            val container = findViewById<CoordinatorLayout>(
              R.id.authorize_root_coordinator_layout
            )
            val snackbar = AppSnackbar.make(container, -2)
            snackbar.view.setBackgroundResource(R.color.snackbar_grey_background_color)
            val message = resources.getString(R.string.connection_offline_text)
            snackbar.setText(message)
            snackbar.show()
            this.bottomSheetHolder = snackbar
        }
        else -> {
            throw IllegalStateException("Permanent offline snackbar is not supported in this activity")
        }
    }
}

/**
 * The duration is -2 only when actionText and actionListener are both given, and -1 otherwise. For
 * example, actionText alone gives -1 and no action.
 */
fun Activity.showSnackbar(
    text: String,
    @ColorRes backgroundColor: Int,
    container: ViewGroup? = null,
    actionText: String? = null,
    actionListener: (() -> Unit)? = null
) {
    if (this is MainActivity) {
        val main = this.supportFragmentManager
          .findFragmentById(R.id.main_nav_host_fragment)

        // The container is chosen in this order: the argument, then the join-event popup's content
        // view, then the view of the nav host's first child fragment. If all of them are missing,
        // nothing is shown.
        val containerView = container ?: this.joinEventPopup?.let {
            it.contentView as ViewGroup
        } ?: main
          ?.let {
            // The isNotEmpty check keeps this lookup from throwing before the nav host has a child
            // fragment, unlike the fragments[0] in showOfflineSnackbar.
            if (main.childFragmentManager.fragments.isNotEmpty()) {
                main.childFragmentManager.fragments[0].view as ViewGroup
            } else {
                null
            }
        }

        if (containerView != null) {
            val snackbar = AppSnackbar.make(
              containerView,
              if (actionText != null && actionListener != null)
                  -2
              else
                  -1
            )

            if (actionText != null && actionListener != null) {
                // In MainActivity the action goes through SnackbarActionCallback, which also
                // receives the snackbar. The other branch passes the listener to setAction
                // directly.
                snackbar.setAction(actionText, SnackbarActionCallback(actionListener, snackbar))
            }
            snackbar.view.setBackgroundResource(backgroundColor)
            snackbar.setText(text)

            // While the holder's snackbar is on screen, SnackbarLinkCallback ties the new snackbar
            // to it as the anchor; a hidden or null holder adds no callback.
            this.fragmentInjectorHolder?.let {
                if (it.isShown()) it else null
            }?.let { anchor ->
                snackbar.addCallback(SnackbarLinkCallback(anchor, snackbar))
            }

            snackbar.show()
        }
    } else {
        // Outside MainActivity there is no popup or nav-host lookup, and the duration stays -1
        // even when an action is set.
        val snackbar = AppSnackbar.make(container!!, -1)

        if (actionText != null && actionListener != null) {
            snackbar.setAction(actionText, actionListener)
        }
        snackbar.view.setBackgroundResource(backgroundColor)
        snackbar.setText(text)
        snackbar.show()
    }
}

/**
 * ViewCompat keeps one insets listener per view, so this replaces any listener set earlier on the
 * container.
 */
fun Fragment.setupWindowInsets(container: ViewGroup) {
    ViewCompat.setOnApplyWindowInsetsListener(
      container, InsetsListener(0, this, container))
}

/**
 * Silently does nothing when the fragment is detached.
 */
fun Fragment.collapseFragmentBottomSheet() {
    this.activity?.collapseActivityBottomSheet()
}

/**
 * Does nothing when the fragment has no view, for example after onDestroyView.
 */
fun Fragment.hideFragmentKeyboard() {
    this.view?.hideKeyboard()
}

fun Fragment.showFragmentPermanentOfflineSnackbar() {
    this.activity?.showPermanentOfflineSnackbar()
}

/**
 * MainActivity and JoinEventActivity receive the whole model. AuthorizeActivity maps each known
 * state to a message for its own one-argument showSnackbar, with offline and server-unavailable
 * taken from string resources, and ignores unknown models. A null or any other activity throws
 * IllegalStateException.
 */
fun Fragment.showFragmentError(networkUIModel: NetworkUIModel) {
    when {
        this.activity is MainActivity -> {
            (this.activity as MainActivity).handleSideEffect(networkUIModel)
        }
        this.activity is AuthorizeActivity -> {
            with (this.activity as AuthorizeActivity) {
                when (networkUIModel) {
                    is ErrorNetworkState -> showSnackbar(networkUIModel.message)
                    is WarningNetworkState -> showSnackbar(networkUIModel.message)
                    is InfoNetworkState -> showSnackbar(networkUIModel.message)
                    is SuccessNetworkState -> showSnackbar(networkUIModel.message)
                    is NetworkOfflineUIModel -> showSnackbar(this.resources.getString(R.string.connection_offline_text))
                    is ServerUnavailableUIModel -> showSnackbar(this.getString(R.string.error_server_unavailable))
                    else -> Unit
                }
            }
        }
        this.activity is JoinEventActivity -> {
            (this.activity as JoinEventActivity).handleNetworkUIModel(networkUIModel)
        }
        else -> {
            throw IllegalStateException("Wrong parent activity for this extension function.")
        }
    }
}

/**
 * Nothing happens when the fragment is detached or the activity's layout has no main_toolbar.
 */
fun Fragment.setupSearchListener(
    searchConfig: SearchConfig,
    clearSearchPhraseOnClose: Boolean
) {
    this.activity?.findViewById<MeetingAppBar>(R.id.main_toolbar)?.apply {
      this.setOnSearchClickListener(
        SearchClickListener(
          clearSearchPhraseOnClose,
          this@setupSearchListener,
          this,
          searchConfig
        )
      )
    }
}

/**
 * With a URL, the image loads only from Picasso's cache without fade, and the fallback is left to
 * ImageLoadCallback, which gets the default image id. With null, the default image is set at once
 * and onSuccessListener is never called.
 */
fun loadImageWithCache(
  defaultImageId: Int,
  imageView: ImageView,
  picasso: Picasso,
  imageUrl: String?,
  onSuccessListener: () -> Unit
) {
    if (imageUrl != null) {
        picasso.load(imageUrl)
          .networkPolicy(NetworkPolicy.OFFLINE)
          .noFade()
          .into(
            imageView,
            ImageLoadCallback(
              defaultImageId,
              imageView,
              picasso,
              imageUrl,
              onSuccessListener
            )
          )
    } else {
        imageView.setImageResource(defaultImageId)
    }
}

/**
 * Same as loadImageWithCache with the parameters reordered and an empty success listener.
 */
fun loadImageWithCacheOrPlaceholder(
  picasso: Picasso,
  imageUrl: String?,
  imageView: ImageView,
  placeholderDrawable: Int
) {
    loadImageWithCache(
      placeholderDrawable,
      imageView,
      picasso,
      imageUrl
    ) { }
}

/**
 * Returns null when detached. In MainActivity a null container falls back to showSnackbar's
 * lookup; elsewhere it must be non-null.
 */
fun Fragment.showFragmentSnackbar(
  text: String,
  @ColorRes backgroundColor: Int,
  container: CoordinatorLayout? = null
) = this.activity?.showSnackbar(
      text,
      backgroundColor,
      container,
      null,
      null
    )

/**
 * Only MainActivity's toolbar is touched; other activities are ignored.
 */
fun Fragment.resetMainToolbarElevation() {
    (this.activity as? MainActivity)
      ?.findViewById<MeetingAppBar>(R.id.main_toolbar)
      ?.elevation = 0.0f
}

/**
 * View.elevation takes raw pixels, so 4.0f is not scaled by screen density.
 */
fun Fragment.setMainToolbarElevated() {
    (this.activity as? MainActivity)
      ?.findViewById<MeetingAppBar>(R.id.main_toolbar)
      ?.elevation = 4.0f
}

fun Fragment.setMainToolbarTitle(title: String) {
    (this.activity as? MainActivity)
      ?.findViewById<MeetingAppBar>(R.id.main_toolbar)
      ?.setTitle(title)
}

/**
 * If syncAuthorization reports the user as authorized, onAuthorized runs at once with true.
 * Otherwise the callback is stored in _onAuthorized and AuthorizeActivity starts with request code
 * 99, and this function does not call it. A second call before a result overwrites the stored
 * callback.
 */
fun MainActivity.authorizeThen(viewTag: ViewTag, onAuthorized: (success: Boolean) -> Unit ) {
    if (!this.mainViewModel.userAuthorizationLiveData.syncAuthorization()) {
        val eventId = this.mainViewModel.currentEvent
        _onAuthorized = onAuthorized
        val intent = Intent(this, AuthorizeActivity::class.java)
        intent.putExtra("source_view_tag", viewTag as Serializable)
        // -1 is sent when mainViewModel has no current event.
        intent.putExtra("event_id", eventId ?: -1)
        startActivityForResult(intent, 99)
    } else {
        onAuthorized.invoke(true)
    }
}

/**
 * Uses a no-op callback for callers that only need the login screen opened.
 */
fun MainActivity.authorize(tag: ViewTag) {
    authorizeThen(tag) { }
}

/**
 * Only IllegalArgumentException is caught, so an IllegalStateException from a missing
 * NavController still propagates, unlike in navigateWithOptions.
 */
fun Activity.navigateSafely(action: NavDirections) {
    try {
        Navigation.findNavController(this, R.id.main_nav_host_fragment)
          .navigate(action)
    } catch (exc: java.lang.IllegalArgumentException) {
        // Failed navigation is ignored
    }
}

// Function to navigate from fragments
@JvmOverloads
fun Fragment.navigateFromFragment(
    action: NavDirections,
    navExtras: Navigator.Extras? = null,
    navOptions: NavOptions? = null
) {
    // activity!! throws for a detached fragment before the try block, so that case is not
    // swallowed.
    val navController = activity!!.let { Navigation.findNavController(it, R.id.main_nav_host_fragment) }
    try {
        // navExtras take precedence; when both are passed, navOptions are dropped.
        if (navExtras != null) {
            navController.navigate(action, navExtras)
        } else {
            navController.navigate(action, navOptions)
        }
    } catch (exc: java.lang.IllegalArgumentException) {
        // Failed navigation is ignored
    }
}

/**
 * Also catches IllegalStateException, so it returns quietly when no NavController can be found.
 */
fun MainActivity.navigateWithOptions(action: NavDirections, navOptions: NavOptions) {
    try {
        Navigation.findNavController(this, R.id.main_nav_host_fragment)
          .navigate(action, navOptions)
    } catch (exc: java.lang.IllegalArgumentException) {
        // Failed navigation is ignored
    } catch (ex: java.lang.IllegalStateException) {
        // Failed navigation is ignored
    }
}

/**
 * A snackbar of the activity with the usual duration and no action; top is the container (the
 * activity's own lookup when null, as in showSnackbar).
 */
fun showSnackbarWithDefaults(
    context: Activity,
    message: String,
    @ColorRes color: Int,
    top: ViewGroup? = null
) = context.showSnackbar(message, color, top)

/**
 * The 24-hour time picker limited to the given range, opened at the initial time; the chosen hour
 * and minute go to onTimeSelected.
 */
fun Fragment.showTimePickerDialog(
    minHour: Int,
    minMinute: Int,
    maxHour: Int,
    maxMinute: Int,
    initialHour: Int,
    initialMinute: Int,
    onTimeSelected: (hour: Int, minute: Int) -> Unit
) {
    // The listener's view and seconds arguments are dropped; only hour and minute reach
    // onTimeSelected.
    val dialog = TimePickerDialog.newInstance(
        { _, hourOfDay, minute, _ -> onTimeSelected(hourOfDay, minute) }, initialHour, initialMinute, true
    )
    // Seconds are fixed at 0 on both limits.
    dialog.setMinTime(minHour, minMinute, 0)
    dialog.setMaxTime(maxHour, maxMinute, 0)
    // parentFragmentManager throws IllegalStateException when the fragment is not attached.
    dialog.show(parentFragmentManager, "TimePickerDialog")
}

/** The loading overlay of the activity's layout (ProgressOverlay finds it by id). */
fun AppCompatActivity.showLoading() = ProgressOverlay(this).showLoading()

/**
 * Builds a new ProgressOverlay just as showLoading does, so the two calls share only the
 * activity's layout.
 */
fun AppCompatActivity.hideLoading() = ProgressOverlay(this).hideLoading()

/**
 * Opens the search screen for the config at once, as the toolbar's search button does, with the
 * config's search type as the request code so the result comes back to the fragment.
 */
fun Fragment.navigateToSearch(searchConfig: SearchConfig, clearSearchPhraseOnClose: Boolean) {
    // Returns without starting anything when the fragment is detached or the layout has no
    // main_toolbar.
    val appBar = activity?.findViewById<MeetingAppBar>(R.id.main_toolbar) ?: return
    startActivityForResult(appBar.createSearchIntent(context, null, searchConfig), searchConfig.searchType)
}

/** Shows the value, or hides the view when there is none. */
fun TextView.bind(value: String?) {
    text = value
    // A blank string such as "  " is still set as text, but the view is hidden.
    visibility = if (value.isNullOrBlank()) View.GONE else View.VISIBLE
}
