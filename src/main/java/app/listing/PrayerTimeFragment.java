/*
 * Shows one day's prayer times for a location and lets the user set, per prayer, how its alert
 * sounds. onCreateView binds the views by hand into a PrayerTimeBinding that lives until
 * onDestroyView. onViewCreated then draws each prayer's alert icon from its stored setting,
 * attaches click handlers and observes the activity-scoped PrayerTimeViewModel. bindPrayerTimes
 * fills the dates and times from a PrayerTime. cycleAlertSound writes the next alert setting to
 * AlertSettings, redraws the icon through applyAlertIcon and sets alertChanged, so a later
 * onResume reschedules alerts through the fragment-scoped PrayerNotificationViewModel.
 */
package app.listing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBindings;

import app.handlers.ActivityClick;
import app.handlers.BackOrSubuhClickListener;
import app.handlers.CacheAsarClickListener;
import app.handlers.LocationNavClick;
import app.handlers.MaghribClick;
import app.handlers.SearchSyurukClickListener;
import app.handlers.SiteBackZohorClickListener;
import app.handlers.StepClick;
import app.model.PrayerTime;
import app.prayer.inject.ListResultHandler;
import app.prayer.inject.LocationResultHandler;

import binding.PrayerTimeBinding;

import com.wellavio.sinardaily.R;
import com.wellavio.sinardaily.activity.PrayerTimeActivity;
import com.wellavio.sinardaily.viewmodel.PrayerNotificationViewModel;
import com.wellavio.sinardaily.viewmodel.PrayerTimeViewModel;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;
import kotlin.text.CharsKt;

import location.AlertSettings;

import net.time4j.PlainDate;
import net.time4j.calendar.HijriCalendar;

public final class PrayerTimeFragment extends HiltBaseFragmentC {
  public static final Companion Companion = new Companion();
  /**
   * Non-null only between onCreateView and onDestroyView; code that reads it outside that window
   * gets a NullPointerException.
   */
  public PrayerTimeBinding binding;

  /**
   * Scoped to the host activity through ViewModelStoreProvider and ViewModelFactoryProvider, so it
   * is the same instance any other lookup of PrayerTimeViewModel in that activity's store returns.
   */
  public final ViewModelLazy prayerTimeViewModel;

  /**
   * Scoped to this fragment: FragmentProvider yields the fragment itself as owner, so the view
   * model lives in the fragment's own store.
   */
  public final ViewModelLazy notificationViewModel;
  /**
   * Handed to the notification view model's scheduleAlert from onResume when alertChanged is true.
   */
  public final ArrayList alertList = new ArrayList<>();
  public int retryCount = 0;
  /**
   * Set by cycleAlertSound and read by onResume to decide whether alerts are rescheduled; once
   * true, each later resume reschedules.
   */
  public boolean alertChanged = false;

  /**
   * Built on first read from SinarDailyApp.preferences, which must be set by then or
   * AlertSettingsProvider throws.
   */
  public final Lazy alertSettings;

  public PrayerTimeFragment() {
    // Nothing is built here. createViewModelLazy only records how to build the view model on its
    // first getValue, and that call must happen while the fragment is attached because the
    // activity-scoped providers call requireActivity.
    this.prayerTimeViewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(
        this, 
        Reflection.getOrCreateKotlinClass(PrayerTimeViewModel.class),
        new ViewModelStoreProvider(this),
        new ViewModelFactoryProvider(this));

    // One FragmentProvider feeds both the store and factory lookups, so both resolve against the
    // same owner.
    final FragmentProvider fragmentProvider = new FragmentProvider(this);
    this.notificationViewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(
        this, 
        Reflection.getOrCreateKotlinClass(PrayerNotificationViewModel.class),
        new OwnerStoreProvider(fragmentProvider),
        new OwnerFactoryProvider(fragmentProvider, this));

    this.alertSettings = LazyKt.lazy(AlertSettingsProvider.instance);
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_prayer_time, container, false);
    
    // Each step assigns id before its lookup. When a view is missing, the nested checks fall out
    // with id still naming that view, and the exception below reports it.
    int id = R.id.iv_asar;
    ImageView ivAsar = (ImageView) ViewBindings.findChildViewById(view, id);
    if (ivAsar != null) {
      id = R.id.iv_imsak;
      ImageView ivImsak = (ImageView) ViewBindings.findChildViewById(view, id);
      if (ivImsak != null) {
        id = R.id.iv_isyak;
        ImageView ivIsyak = (ImageView) ViewBindings.findChildViewById(view, id);
        if (ivIsyak != null) {
          id = R.id.iv_left_arrow;
          ImageView ivLeftArrow = (ImageView) ViewBindings.findChildViewById(view, id);
          if (ivLeftArrow != null) {
            id = R.id.iv_maghrib;
            ImageView ivMaghrib = (ImageView) ViewBindings.findChildViewById(view, id);
            if (ivMaghrib != null) {
              id = R.id.iv_right_arrow;
              ImageView ivRightArrow = (ImageView) ViewBindings.findChildViewById(view, id);
              if (ivRightArrow != null) {
                id = R.id.iv_subuh;
                ImageView ivSubuh = (ImageView) ViewBindings.findChildViewById(view, id);
                if (ivSubuh != null) {
                  id = R.id.iv_syuruk;
                  ImageView ivSyuruk = (ImageView) ViewBindings.findChildViewById(view, id);
                  if (ivSyuruk != null) {
                    id = R.id.iv_zohor;
                    ImageView ivZohor = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (ivZohor != null) {
                      id = R.id.tv_date;
                      TextView tvDate = (TextView) ViewBindings.findChildViewById(view, id);
                      if (tvDate != null) {
                        id = R.id.tv_imsak;
                        // Some views, such as tv_imsak and the tv_solat_* labels, are only checked
                        // for presence and are not kept in the binding.
                        if (ViewBindings.findChildViewById(view, id) != null) {
                          id = R.id.tv_islamic_date;
                          TextView tvIslamicDate = (TextView) ViewBindings.findChildViewById(view, id);
                          if (tvIslamicDate != null) {
                            id = R.id.tv_location;
                            TextView tvLocation = (TextView) ViewBindings.findChildViewById(view, id);
                            if (tvLocation != null) {
                              id = R.id.tv_next_prayer;
                              TextView tvNextPrayer = (TextView) ViewBindings.findChildViewById(view, id);
                              if (tvNextPrayer != null) {
                                id = R.id.tv_solat_asar;
                                if (ViewBindings.findChildViewById(view, id) != null) {
                                  id = R.id.tv_solat_isyak;
                                  if (ViewBindings.findChildViewById(view, id) != null) {
                                    id = R.id.tv_solat_maghrib;
                                    if (ViewBindings.findChildViewById(view, id) != null) {
                                      id = R.id.tv_solat_subuh;
                                      if (ViewBindings.findChildViewById(view, id) != null) {
                                        id = R.id.tv_solat_zohor;
                                        if (ViewBindings.findChildViewById(view, id) != null) {
                                          id = R.id.tv_syuruk;
                                          if (ViewBindings.findChildViewById(view, id) != null) {
                                            id = R.id.tv_time;
                                            TextView tvTime = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (tvTime != null) {
                                              id = R.id.tv_time_asar;
                                              TextView tvTimeAsar = (TextView) ViewBindings.findChildViewById(view, id);
                                              if (tvTimeAsar != null) {
                                                id = R.id.tv_time_imsak;
                                                TextView tvTimeImsak = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (tvTimeImsak != null) {
                                                  id = R.id.tv_time_isyak;
                                                  TextView tvTimeIsyak = (TextView) ViewBindings.findChildViewById(view, id);
                                                  if (tvTimeIsyak != null) {
                                                    id = R.id.tv_time_maghrib;
                                                    TextView tvTimeMaghrib = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (tvTimeMaghrib != null) {
                                                      id = R.id.tv_time_subuh;
                                                      TextView tvTimeSubuh = (TextView) ViewBindings.findChildViewById(view, id);
                                                      if (tvTimeSubuh != null) {
                                                        id = R.id.tv_time_syuruk;
                                                        TextView tvTimeSyuruk = (TextView) ViewBindings.findChildViewById(view, id);
                                                        if (tvTimeSyuruk != null) {
                                                          id = R.id.tv_time_zohor;
                                                          TextView tvTimeZohor = (TextView) ViewBindings.findChildViewById(view, id);
                                                          if (tvTimeZohor != null) {
                                                            // The layout root must be a ConstraintLayout, or
                                                            // this cast throws ClassCastException.
                                                            ConstraintLayout root = (ConstraintLayout) view;
                                                            this.binding = new PrayerTimeBinding(root, 
                                                                ivAsar, ivImsak, ivIsyak, ivLeftArrow, ivMaghrib, ivRightArrow,
                                                                ivSubuh, ivSyuruk, ivZohor, tvDate, tvIslamicDate, tvLocation,
                                                                tvNextPrayer, tvTime, tvTimeAsar, tvTimeImsak, tvTimeIsyak,
                                                                tvTimeMaghrib, tvTimeSubuh, tvTimeSyuruk, tvTimeZohor);
                                                            return root;
                                                          }
                                                        }
                                                      }
                                                    }
                                                  }
                                                }
                                              }
                                            }
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when a required view is missing. For example, with no tv_date in the layout, id
    // still holds R.id.tv_date, and its resource name goes into the message.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public final void onDestroyView() {
    super.onDestroyView();
    // Releases the old view hierarchy while the fragment itself may be kept. bindPrayerTimes and
    // cycleAlertSound dereference binding, so they must run only while a view exists.
    this.binding = null;
  }

  @Override
  public final void onResume() {
    super.onResume();
    // The saved location's times, in either host (PrayerTimeActivity or MainActivity's section),
    // but for a location that follows the device: PrayerTimeActivity loads that one once found
    if (!(requireActivity() instanceof PrayerTimeActivity) || !this.getAlertSettings().isAutoLocation()) {
      this.getPrayerTimeViewModel().loadSavedLocation(this.getAlertSettings());
    }
    // Rescheduling waits for resume, so several setting changes made meanwhile lead to one
    // scheduleAlert call with the current alertList.
    if (this.alertChanged) {
      PrayerNotificationViewModel viewModel = (PrayerNotificationViewModel) this.notificationViewModel.getValue();
      viewModel.scheduleAlert(requireContext(), this.alertList);
    }
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    // Both observers are tied to the view lifecycle owner, so they stop when the view is destroyed
    // and are added afresh with the next view.
    this.getPrayerTimeViewModel().prayerTimesData.observe(this.getViewLifecycleOwner(), new ListResultHandler(this, 4));
    this.getPrayerTimeViewModel().date.observe(this.getViewLifecycleOwner(), new LocationResultHandler(this, 4));

    // Each icon reflects its stored setting. A null or empty value falls back to DEFAULT_SOUND for
    // Imsak and Syuruk, and to AZAN_SOUND for Subuh, Zohor, Asar, Maghrib and Isyak.
    String imsakAlert = this.getAlertSettings().preferences.getString("IMSAK_ALERT", null);
    if (imsakAlert == null || imsakAlert.length() == 0) {
      ImageView ivImsak = this.binding.ivImsak;
      this.applyAlertIcon(ivImsak, "DEFAULT_SOUND");
    } else {
      ImageView ivImsak = this.binding.ivImsak;
      this.applyAlertIcon(ivImsak, imsakAlert);
    }
    String subuhAlert = this.getAlertSettings().preferences.getString("SUBUH_ALERT", null);
    if (subuhAlert == null || subuhAlert.length() == 0) {
      ImageView ivSubuh = this.binding.ivSubuh;
      this.applyAlertIcon(ivSubuh, "AZAN_SOUND");
    } else {
      ImageView ivSubuh = this.binding.ivSubuh;
      this.applyAlertIcon(ivSubuh, subuhAlert);
    }
    String syurukAlert = this.getAlertSettings().preferences.getString("SYURUK_ALERT", null);
    if (syurukAlert == null || syurukAlert.length() == 0) {
      ImageView ivSyuruk = this.binding.ivSyuruk;
      this.applyAlertIcon(ivSyuruk, "DEFAULT_SOUND");
    } else {
      ImageView ivSyuruk = this.binding.ivSyuruk;
      this.applyAlertIcon(ivSyuruk, syurukAlert);
    }
    String zohorAlert = this.getAlertSettings().preferences.getString("ZOHOR_ALERT", null);
    if (zohorAlert == null || zohorAlert.length() == 0) {
      ImageView ivZohor = this.binding.ivZohor;
      this.applyAlertIcon(ivZohor, "AZAN_SOUND");
    } else {
      ImageView ivZohor = this.binding.ivZohor;
      this.applyAlertIcon(ivZohor, zohorAlert);
    }
    String asarAlert = this.getAlertSettings().preferences.getString("ASAR_ALERT", null);
    if (asarAlert == null || asarAlert.length() == 0) {
      ImageView ivAsar = this.binding.ivAsar;
      this.applyAlertIcon(ivAsar, "AZAN_SOUND");
    } else {
      ImageView ivAsar = this.binding.ivAsar;
      this.applyAlertIcon(ivAsar, asarAlert);
    }
    String maghribAlert = this.getAlertSettings().preferences.getString("MAGHRIB_ALERT", null);
    if (maghribAlert == null || maghribAlert.length() == 0) {
      ImageView ivMaghrib = this.binding.ivMaghrib;
      this.applyAlertIcon(ivMaghrib, "AZAN_SOUND");
    } else {
      ImageView ivMaghrib = this.binding.ivMaghrib;
      this.applyAlertIcon(ivMaghrib, maghribAlert);
    }
    String isyakAlert = this.getAlertSettings().preferences.getString("ISYAK_ALERT", null);
    if (isyakAlert == null || isyakAlert.length() == 0) {
      ImageView ivIsyak = this.binding.ivIsyak;
      this.applyAlertIcon(ivIsyak, "AZAN_SOUND");
    } else {
      ImageView ivIsyak = this.binding.ivIsyak;
      this.applyAlertIcon(ivIsyak, isyakAlert);
    }

    this.binding.ivLeftArrow.setOnClickListener(new PreviousItemClickListener(this));
    this.binding.ivRightArrow.setOnClickListener(new StepClick(this, 1));
    this.binding.tvLocation.setOnClickListener(new LocationNavClick(this, 1));
    this.binding.ivImsak.setOnClickListener(new ImsakSoundClickListener(this));
    this.binding.ivSubuh.setOnClickListener(new BackOrSubuhClickListener(this, 2));
    this.binding.ivSyuruk.setOnClickListener(new SearchSyurukClickListener(this, 3));
    this.binding.ivZohor.setOnClickListener(new SiteBackZohorClickListener(this, 2));
    this.binding.ivAsar.setOnClickListener(new CacheAsarClickListener(this, 3));
    this.binding.ivMaghrib.setOnClickListener(new MaghribClick(this, 1));
    this.binding.ivIsyak.setOnClickListener(new ActivityClick(this, 3));
  }

  /**
   * Advances one prayer's alert setting, saves it under key and redraws icon. AZAN_SOUND goes to
   * DEFAULT_SOUND, DEFAULT_SOUND goes to NO_ALERT, and NO_ALERT returns to the first state.
   * current is the setting before this call and is not read from storage here. Comparing icon with
   * the bound views picks the Imsak/Syuruk branches, so icon must be the bound view itself and
   * binding must be non-null.
   */
  public final void cycleAlertSound(ImageView icon, String current, String key) {
    // Set before any branch, so every path, including an unknown current value, marks alerts for
    // rescheduling on the next onResume.
    this.alertChanged = true;
    if (Objects.equals(current, "AZAN_SOUND")) {
      this.getAlertSettings().putString(key, "DEFAULT_SOUND");
      this.applyAlertIcon(icon, "DEFAULT_SOUND");
      return;
    }

    if (Objects.equals(current, "DEFAULT_SOUND")) {
      this.getAlertSettings().putString(key, "NO_ALERT");
      this.applyAlertIcon(icon, "NO_ALERT");
      return;
    }

    // Imsak and Syuruk skip the azan sound when cycling
    if (Objects.equals(current, "NO_ALERT")) {
      if (Objects.equals(icon, this.binding.ivImsak) || Objects.equals(icon, this.binding.ivSyuruk)) {
        this.getAlertSettings().putString(key, "DEFAULT_SOUND");
        this.applyAlertIcon(icon, "DEFAULT_SOUND");
      } else {
        this.getAlertSettings().putString(key, "AZAN_SOUND");
        this.applyAlertIcon(icon, "AZAN_SOUND");
      }
      return;
    }

    // Any other current value resets to NO_ALERT for Imsak and Syuruk and to DEFAULT_SOUND for the
    // rest; for example, an unknown value on the Zohor icon becomes DEFAULT_SOUND.
    if (Objects.equals(icon, this.binding.ivImsak) || Objects.equals(icon, this.binding.ivSyuruk)) {
      this.getAlertSettings().putString(key, "NO_ALERT");
      this.applyAlertIcon(icon, "NO_ALERT");
    } else {
      this.getAlertSettings().putString(key, "DEFAULT_SOUND");
      this.applyAlertIcon(icon, "DEFAULT_SOUND");
    }
  }

  /**
   * Maps a setting to an icon and tint: speaker in sinar_red for AZAN_SOUND, no-sound icon in
   * dark_blue for DEFAULT_SOUND, and do-not-disturb icon in icon_gray for NO_ALERT. requireContext
   * throws if the fragment is detached.
   */
  public final void applyAlertIcon(ImageView icon, String soundName) {
    if (Objects.equals(soundName, "AZAN_SOUND")) {
      icon.setImageResource(R.drawable.ic_speaker);
      icon.setColorFilter(androidx.core.content.ContextCompat.getColor(requireContext(), R.color.sinar_red));
    } else if (Objects.equals(soundName, "DEFAULT_SOUND")) {
      icon.setImageResource(R.drawable.ic_no_sound);
      icon.setColorFilter(androidx.core.content.ContextCompat.getColor(requireContext(), R.color.dark_blue));
    } else if (Objects.equals(soundName, "NO_ALERT")) {
      icon.setImageResource(R.drawable.ic_round_do_disturb_24);
      icon.setColorFilter(androidx.core.content.ContextCompat.getColor(requireContext(), R.color.icon_gray));
    } else {
      icon.setImageResource(R.drawable.ic_speaker);
      icon.setColorFilter(androidx.core.content.ContextCompat.getColor(requireContext(), R.color.sinar_red));
    }
  }

  /**
   * Fills the Gregorian date, the Hijri date and seven formatted times from one PrayerTime. A date
   * that fails to parse blanks or dashes its own text instead of stopping the update, so the times
   * are still shown.
   */
  public final void bindPrayerTimes(PrayerTime prayerTime) {
    TextView tvDate = this.binding.tvDate;
    String dateString = prayerTime.getDate();
    // The date is read as yyyy-MM-dd and shown as the full weekday name, the day without padding,
    // the full month name and the four-digit year, in an en/MY locale.
    DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", new Locale("en", "MY", "MY"));
    DateFormat outputFormat = new SimpleDateFormat("EEEE, d MMMM yyyy", new Locale("en", "MY", "MY"));
    String formattedDate;
    try {
      Date date = inputFormat.parse(dateString);
      if (date != null) {
        formattedDate = outputFormat.format(date);
      } else {
        formattedDate = "";
      }
    } catch (ParseException e) {
      e.printStackTrace();
      formattedDate = "";
    }
    tvDate.setText(formattedDate);

    TextView tvIslamicDate = this.binding.tvIslamicDate;
    String gregorianDateString = prayerTime.getDate();
    // Stays a dash if parsing fails or the conversion yields null.
    String islamicDate = "-";
    // Parsed again with the default locale; only the year, month and day fields of the result are
    // used.
    DateFormat gregorianFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    try {
      Date date = gregorianFormat.parse(gregorianDateString);
      if (date != null) {
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        // Calendar.MONTH counts from zero, hence the +1 before building a PlainDate, which time4j
        // converts with the Umm al-Qura variant of the Hijri calendar.
        HijriCalendar hijriDate = PlainDate.of(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH))
            .transform(HijriCalendar.class, "islamic-umalqura");
        if (hijriDate != null) {
          StringBuilder builder = new StringBuilder().append(hijriDate.getDayOfMonth()).append(' ');
          // The enum name is lowercased and its first letter titlecased, so RAMADAN becomes
          // Ramadan; the text reads day, month and year separated by spaces.
          String monthName = hijriDate.getMonth().name().toLowerCase(Locale.ROOT);
          if (monthName.length() > 0) {
            String firstLetter = String.valueOf(CharsKt.titlecase(monthName.charAt(0)));
            String rest = monthName.substring(1);
            monthName = firstLetter + rest;
          }
          islamicDate = builder.append(monthName).append(' ').append(hijriDate.getYear()).toString();
        }
      }
    } catch (ParseException e) {
      e.printStackTrace();
    }
    tvIslamicDate.setText(islamicDate);

    // Each time goes through the view model's formatTime. Subuh shows getFajr, Zohor getDhuhr,
    // Asar getAsr and Isyak getIsha.
    this.binding.tvTimeImsak.setText(this.getPrayerTimeViewModel().formatTime(prayerTime.getImsak()));
    this.binding.tvTimeSubuh.setText(this.getPrayerTimeViewModel().formatTime(prayerTime.getFajr()));
    this.binding.tvTimeSyuruk.setText(this.getPrayerTimeViewModel().formatTime(prayerTime.getSyuruk()));
    this.binding.tvTimeZohor.setText(this.getPrayerTimeViewModel().formatTime(prayerTime.getDhuhr()));
    this.binding.tvTimeAsar.setText(this.getPrayerTimeViewModel().formatTime(prayerTime.getAsr()));
    this.binding.tvTimeMaghrib.setText(this.getPrayerTimeViewModel().formatTime(prayerTime.getMaghrib()));
    this.binding.tvTimeIsyak.setText(this.getPrayerTimeViewModel().formatTime(prayerTime.getIsha()));
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  /**
   * The first call builds the activity-scoped view model and needs an attached fragment; later
   * calls return the same one.
   */
  public final PrayerTimeViewModel getPrayerTimeViewModel() {
    return (PrayerTimeViewModel) this.prayerTimeViewModel.getValue();
  }

  /**
   * The first call reads SinarDailyApp.preferences; later calls return the same object.
   */
  public final AlertSettings getAlertSettings() {
    return (AlertSettings) this.alertSettings.getValue();
  }

  public static final class Companion {
  }
}
