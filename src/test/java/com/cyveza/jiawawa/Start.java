/*
 * Keeps its own back stack of Robolectric activity controllers and drives it by hand. open pauses
 * the top and pushes a created, resumed activity. close pops an activity, destroys it and hands
 * its result down. settle repeats one-frame looper steps, closes finishing activities, opens
 * requested ones, runs started services, grants permission requests and resumes the top again,
 * until a pass changes nothing. Each command line settles before and after its action, so its
 * output reflects what the app did in response. Views are found by id name across showing dialogs
 * and the top activity, and hidden ones are skipped. The test classes reuse these methods after
 * calling setUp themselves, because only run is a test here.
 */
package com.cyveza.jiawawa;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.telephony.SmsManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.executor.GlideExecutor;
import com.cyveza.jiawawa.server.StandInServer;
import com.cyveza.jiawawa.utils.umeng.MyPushIntentService;
import com.cyveza.jiawawa.wxapi.WXEntryActivity;
import com.cyveza.jiawawa.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import com.google.common.util.concurrent.MoreExecutors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.ExecutorService;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start example (no test): the app on Robolectric as its host, against the server stand-in.
 * It starts the stand-in, points ServerConfig at it, starts the manifest's launcher activity (the
 * Application is made by Robolectric from the manifest) and reads typed lines from standard input
 * until its end: screen, tap ID [N], hold ID SECONDS, type ID TEXT, pull ID, scroll ID, back, wait SECONDS,
 * wechat login CODE, wechat share TRANSACTION, wechat pay (each with a trailing "fail" for a failed answer),
 * push JSON, notification [tap], alarm, launch, contact NAME PHONE, photo NAME, server drop|version CODE MUST,
 * player CODE queue|cancel ROOM. It does the host's part: a phone's screen and fingers (activities it
 * starts are created and resumed, finished ones destroyed, results handed back, started services run,
 * asked permissions granted), its contacts, pictures and sent SMS, the WeChat app's answer and Umeng's
 * delivery. Run by main (see README), not by the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class Start {

    /**
     * One slot of the back stack. requestCode is -1 when no result is expected, and close only
     * hands results down for codes of 0 or more. resumed keeps pause and settle from pausing or
     * resuming twice. permissions holds the request already answered.
     */
    static class Entry {
        ActivityController<? extends Activity> controller;
        int requestCode;
        boolean resumed;
        ShadowActivity.PermissionsRequest permissions;
    }

    /**
     * Bottom of the stack first, top last.
     */
    final List<Entry> stack = new ArrayList<>();
    /**
     * How many of the app's shown toasts status has already printed, so each toast is printed only
     * once.
     */
    int toasts;

    public static void main(String[] args) {
        // Defaults the preinstrumented-jars property to false unless it was set on the command
        // line.
        System.setProperty("robolectric.usePreinstrumentedJars", System.getProperty("robolectric.usePreinstrumentedJars", "false"));
        // Running Start as a JUnit class lets Robolectric's runner build the app environment and
        // then call setUp and run.
        org.junit.runner.Result result = JUnitCore.runClasses(Start.class);
        for (Failure f : result.getFailures()) System.out.println(f.getTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Before
    public void setUp() throws Exception {
        StandInServer.shared();
        // With the choreographer paused, frames only advance when settle or wait moves the looper
        // clock.
        ShadowChoreographer.setPaused(true); // animation frames follow the clock, as a phone's screen does
        // Registers Contacts under the contacts authority, so the app's contact queries read the
        // rows that the contact command inserts.
        Robolectric.buildContentProvider(Contacts.class).create(ContactsContract.AUTHORITY);
        // Glide 4.9 loads on the calling thread: on its own threads, a picture may be released before
        // its engine has taken it back, a race of that version that fails a run at random
        if (ReflectionHelpers.getStaticField(Glide.class, "glide") == null) {
            // Wraps a direct executor service in a GlideExecutor, so source, disk-cache and
            // animation work all run on the calling thread.
            GlideExecutor inline = ReflectionHelpers.callConstructor(GlideExecutor.class,
                    ReflectionHelpers.ClassParameter.from(ExecutorService.class, MoreExecutors.newDirectExecutorService()));
            Glide.init(app(), new GlideBuilder().setSourceExecutor(inline).setDiskCacheExecutor(inline).setAnimationExecutor(inline));
        }
    }

    /** The phone's contacts, as far as the app reads them: the phone rows that the contact line inserts. */
    public static class Contacts extends ContentProvider {
        final List<ContentValues> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Builds the cursor in the caller's column order. A column a row lacks comes back
            // null. Selection, arguments and sort order are ignored, so every query returns every
            // inserted row, and no inserts give an empty cursor.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (ContentValues row : rows) {
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) values[i] = row.get(projection[i]);
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            rows.add(values);
            // The contact id is the row's 1-based insert position. It is set on the same object
            // that was just added, so the stored row carries it too.
            values.put(Phone.CONTACT_ID, rows.size());
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Test
    public void run() throws Exception {
        launch();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        // Reads until standard input ends. Blank lines are skipped, and each line is echoed with
        // "> " before its output.
        for (String line; (line = in.readLine()) != null; ) {
            if (line.trim().isEmpty()) continue;
            System.out.println("> " + line.trim());
            System.out.print(command(line.trim()));
        }
    }

    Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public Activity top() {
        // Null when the stack is empty, which the status line reports as "(no activity)".
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).controller.get();
    }

    /** The app started and WeChat's answer for CODE handed in: the user logged in on the main screen. */
    public static Start loggedIn(String code) throws Exception {
        Start host = new Start();
        host.setUp();
        host.launch();
        // The waits let the launch screens run before the login answer, and let the main screen
        // load after it.
        host.command("wait 4");
        host.command("wechat login " + code);
        host.command("wait 3");
        return host;
    }

    /** Starts the manifest's launcher activity, as the phone's launcher does. */
    public void launch() {
        // Request code -1: the launcher expects no result.
        open(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()), -1);
        settle();
    }

    /** Runs one typed line and returns what it prints. */
    public String command(String line) throws Exception {
        // Splits into at most three parts, so everything after the id stays whole. For example,
        // "type et_talk hi there" gives w[2] = "hi there", while for tap w[2] is the index.
        String[] w = line.split(" ", 3);
        String out = "";
        // Settles first so that anything queued since the previous line is applied before views
        // are looked up.
        settle(); // what arrived since the last line is on the screen
        switch (w[0]) {
            case "screen":
                return screen();
            case "tap": {
                List<View> found = find(w[1]);
                // The index defaults to 0. line.substring(4) drops "tap " so the miss message
                // repeats the id and index.
                int n = w.length > 2 ? Integer.parseInt(w[2]) : 0;
                if (found.size() <= n) return "  no view " + line.substring(4) + "\n" + status();
                View v = found.get(n);
                // Climbs from the found view to its nearest clickable ancestor, but stops at a
                // direct child of an AdapterView, because that child is tapped through
                // performItemClick at its list position.
                while (v != null && !v.isClickable() && !(v.getParent() instanceof AdapterView))
                    v = v.getParent() instanceof View ? (View) v.getParent() : null;
                if (v == null) out = "  nothing to tap\n";
                else if (v.getParent() instanceof AdapterView && !v.isClickable()) {
                    AdapterView<?> list = (AdapterView<?>) v.getParent();
                    int pos = list.getPositionForView(v);
                    list.performItemClick(v, pos, list.getItemIdAtPosition(pos));
                } else v.performClick();
                break;
            }
            case "hold": { // hold ID SECONDS: a finger down on the view, held, then lifted
                List<View> found = find(w[1]);
                if (found.isEmpty()) return "  no view " + w[1] + "\n" + status();
                // Both events carry down time 0 and position (0,0). The nested wait command
                // advances and settles the looper between down and up, so the view sees a finger
                // held for that long.
                found.get(0).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
                command("wait " + (w.length > 2 ? w[2] : "0.5"));
                found.get(0).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
                break;
            }
            case "type": {
                List<View> found = find(w[1]);
                if (found.isEmpty() || !(found.get(0) instanceof EditText)) return "  no text field " + w[1] + "\n" + status();
                found.get(0).requestFocus();
                ((EditText) found.get(0)).setText(w.length > 2 ? w[2] : "");
                break;
            }
            case "pull": // a finger pulls a refresh layout down
            case "scroll": { // a finger swipes a list to its end
                List<View> found = find(w[1]);
                if (found.isEmpty()) return "  no view " + w[1] + "\n" + status();
                if (w[0].equals("pull")) {
                    ((SwipeRefreshLayout) found.get(0)).setRefreshing(true);
                    ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(found.get(0), "mListener")).onRefresh();
                    break;
                }
                RecyclerView list = (RecyclerView) found.get(0);
                // The state is set to dragging, then the list is scrolled down by its own height
                // until it can scroll no further, then the state is set to idle. Listeners see a
                // drag start and end around the scroll.
                ReflectionHelpers.callInstanceMethod(list, "setScrollState", ReflectionHelpers.ClassParameter.from(int.class, RecyclerView.SCROLL_STATE_DRAGGING));
                while (list.canScrollVertically(1)) list.scrollBy(0, list.getHeight());
                ReflectionHelpers.callInstanceMethod(list, "setScrollState", ReflectionHelpers.ClassParameter.from(int.class, RecyclerView.SCROLL_STATE_IDLE));
                break;
            }
            case "back": {
                Dialog d = dialog();
                // A showing dialog takes the back press before the top activity does.
                if (d != null) d.onBackPressed();
                else if (top() != null) top().onBackPressed();
                break;
            }
            case "wait":
                for (long ms = (long) (Double.parseDouble(w[1]) * 1000); ms > 0; ms -= 100) {
                    Thread.sleep(100);
                    shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(ms, 100)));
                    settle();
                }
                break;
            case "wechat":
                // Takes the whole line split on every space, since wechat reads an optional
                // trailing "fail".
                wechat(line.split(" "));
                break;
            case "notification": { // the posted notifications; "notification tap" taps the newest
                settle();
                List<Notification> posted = shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
                // "notification tap" sends the newest notification's content intent. With no
                // notifications it falls through and prints an empty list instead.
                if (w.length > 1 && !posted.isEmpty()) posted.get(posted.size() - 1).contentIntent.send();
                else for (Notification n : posted) {
                    out += "  -- notification\n";
                    // Inflates each notification's content view into a throwaway FrameLayout and
                    // walks it breadth first, printing every text view with its id name.
                    List<View> views = new ArrayList<>(Collections.singletonList(n.contentView.apply(app(), new FrameLayout(app()))));
                    for (int i = 0; i < views.size(); i++) {
                        View v = views.get(i);
                        if (v instanceof TextView) out += "  " + v.getResources().getResourceEntryName(v.getId()) + ": " + ((TextView) v).getText() + "\n";
                        for (int c = 0; v instanceof ViewGroup && c < ((ViewGroup) v).getChildCount(); c++) views.add(((ViewGroup) v).getChildAt(c));
                    }
                }
                break;
            }
            case "alarm": { // the clock reaches the next alarm
                ShadowAlarmManager alarms = shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE));
                ShadowAlarmManager.ScheduledAlarm next = alarms.peekNextScheduledAlarm();
                if (next == null) return "  no alarm\n" + status();
                // The alarm is described before it fires, because firing it may schedule the next
                // one.
                out = "  alarm for " + new java.util.Date(next.getTriggerAtMs()) + ": " + shadowOf(next.operation).getSavedIntent().getAction() + "\n";
                alarms.fireAlarm(next);
                break;
            }
            case "launch": // the launcher icon again
                launch();
                break;
            case "contact": { // contact NAME PHONE: the phone's owner adds a contact
                ContentValues row = new ContentValues();
                row.put(Phone.DISPLAY_NAME, w[1]);
                row.put(Phone.NUMBER, w[2]);
                // Goes through the content resolver, so the row lands in Contacts.insert and gets
                // its id.
                app().getContentResolver().insert(Phone.CONTENT_URI, row);
                break;
            }
            case "photo": { // photo NAME: a small plain image in the phone's pictures folder
                File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                dir.mkdirs();
                try (FileOutputStream file = new FileOutputStream(new File(dir, w[1] + ".png"))) {
                    // An 8×8 ARGB bitmap, compressed to PNG at quality 100.
                    Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, file);
                }
                break;
            }
            case "server": // the stand-in's side: server [drop | version CODE MUST_UPDATE]
                if (w.length > 1 && w[1].equals("drop")) StandInServer.shared().drop();
                else if (w.length > 2) StandInServer.shared().setVersion(Integer.parseInt(w[2].split(" ")[0]), Integer.parseInt(w[2].split(" ")[1]));
                out = "  websocket connections: " + StandInServer.shared().connectionCount() + "\n";
                break;
            case "player": // another phone's player: player CODE queue|cancel ROOM
                // For example, "player q17 queue 1002" calls otherPlayer("q17", "queue", "1002")
                // and prints what it returns.
                out = "  " + StandInServer.shared().otherPlayer(w[1], w[2].split(" ")[0], w[2].split(" ")[1]) + "\n";
                break;
            case "push": {
                MyPushIntentService service = Robolectric.buildService(MyPushIntentService.class).create().get();
                // Builds and creates the push service, then calls onMessage with the text after
                // "push " as its body extra, bypassing the push SDK's delivery.
                service.onMessage(service, new Intent().putExtra("body", line.substring(5).trim()));
                break;
            }
            default:
                // Returns before the final settle, so an unknown line changes nothing.
                return "  unknown command: " + line + "\n";
        }
        settle();
        return out + status();
    }

    /** The WeChat app's part: it opens the app's entry activity and hands it its answer. */
    void wechat(String[] w) {
        // fail comes from the last word. arg is the third word unless that word is "fail" itself:
        // "login abc" gives abc, "login fail" gives null with fail, and "login abc fail" gives abc
        // with fail.
        boolean fail = w[w.length - 1].equals("fail");
        String arg = w.length > 2 && !(fail && w.length == 3) ? w[2] : null;
        BaseResp resp;
        Class<? extends Activity> entry = WXEntryActivity.class;
        if (w[1].equals("login")) {
            SendAuth.Resp auth = new SendAuth.Resp();
            auth.code = arg;
            auth.state = "reg_with_wechat";
            resp = auth;
        } else if (w[1].equals("share")) {
            resp = new SendMessageToWX.Resp();
            resp.transaction = arg;
        } else {
            resp = new PayResp();
            // A pay answer goes to the pay entry activity and carries no argument.
            entry = WXPayEntryActivity.class;
        }
        resp.errCode = fail ? BaseResp.ErrCode.ERR_USER_CANCEL : BaseResp.ErrCode.ERR_OK;
        // The entry activity is opened directly and handed the answer at once. When it finishes,
        // the next settle closes it.
        Activity a = open(new Intent(app(), entry), -1);
        ((IWXAPIEventHandler) a).onResp(resp);
    }

    Activity open(Intent intent, int requestCode) {
        // Permission requests are not pushed as activities; settle answers them on the requesting
        // activity instead.
        if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) return null; // answered in settle
        // An intent with no component, or one for another package, is only printed and not opened,
        // and null is returned.
        if (intent.getComponent() == null || !intent.getComponent().getPackageName().equals(app().getPackageName())) {
            System.out.println("  (opens outside the app: " + intent + ")");
            return null;
        }
        Class<? extends Activity> cls;
        try {
            cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        // With CLEAR_TOP, the first entry of the same class and everything above it are closed,
        // and then a fresh instance is created in their place.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0)
            for (int i = 0; i < stack.size(); i++)
                if (stack.get(i).controller.get().getClass() == cls)
                    while (stack.size() > i) close(stack.size() - 1);
        if (!stack.isEmpty()) pause(stack.get(stack.size() - 1));
        Entry e = new Entry();
        e.requestCode = requestCode;
        // setup() takes the new activity through create, start, resume and visible.
        e.controller = Robolectric.buildActivity(cls, intent).setup();
        e.resumed = true;
        stack.add(e);
        return e.controller.get();
    }

    void pause(Entry e) {
        if (!e.resumed) return;
        e.controller.pause().stop();
        e.resumed = false;
    }

    /** Destroys a finished activity; an activity started for a result hands it to the one below. */
    void close(int i) {
        // Removing the entry before destroying it keeps top() pointing at the screen below during
        // the result handoff.
        Entry e = stack.remove(i);
        Activity a = e.controller.get();
        if (e.resumed) e.controller.pause().stop();
        e.controller.destroy();
        // A result is handed down only when the closed entry was the top (its index now equals the
        // size), asked for a result, and has an entry below it. onActivityResult is protected, so
        // it is called by reflection.
        if (e.requestCode >= 0 && i == stack.size() && i > 0) {
            ShadowActivity finished = shadowOf(a);
            ReflectionHelpers.callInstanceMethod(Activity.class, top(), "onActivityResult",
                    ReflectionHelpers.ClassParameter.from(int.class, e.requestCode),
                    ReflectionHelpers.ClassParameter.from(int.class, finished.getResultCode()),
                    ReflectionHelpers.ClassParameter.from(Intent.class, finished.getResultIntent()));
        }
    }

    /** What the phone does between taps: activities come and go, services run, permissions are allowed. */
    void settle() {
        // Repeats until a whole pass changes nothing. Each pass advances the looper by one frame
        // delay, which keeps paused-choreographer frames running.
        for (boolean moved = true; moved; ) {
            moved = false;
            shadowOf(android.os.Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay()); // one frame
            // Walks from the top down, so removing by index does not shift entries that are still
            // unvisited.
            for (int i = stack.size() - 1; i >= 0; i--)
                if (stack.get(i).controller.get().isFinishing()) {
                    close(i);
                    moved = true;
                }
            // At most one started activity and one service are taken per pass; the loop repeats to
            // pick up the rest.
            ShadowActivity.IntentForResult next = shadowOf(app()).getNextStartedActivityForResult();
            if (next != null) {
                open(next.intent, next.requestCode);
                moved = true;
            }
            Intent service = shadowOf(app()).getNextStartedService();
            if (service != null) {
                startService(service);
                moved = true;
            }
            for (Entry e : stack) {
                ShadowActivity.PermissionsRequest asked = shadowOf(e.controller.get()).getLastRequestedPermission();
                // Compared by identity with the last request answered for that entry, so each
                // request is granted once. The grant is recorded on the app, then delivered to the
                // activity with every permission granted.
                if (asked != null && asked != e.permissions) {
                    e.permissions = asked;
                    shadowOf(app()).grantPermissions(asked.requestedPermissions);
                    int[] granted = new int[asked.requestedPermissions.length];
                    Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
                    Intent answer = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked.requestedPermissions)
                            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, granted);
                    ReflectionHelpers.callInstanceMethod(Activity.class, e.controller.get(), "dispatchRequestPermissionsResult", // as the system answers
                            ReflectionHelpers.ClassParameter.from(int.class, asked.requestCode), ReflectionHelpers.ClassParameter.from(Intent.class, answer));
                    moved = true;
                }
            }
            ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(app().getPackageName(), 0, null);
            // The process reports itself as foreground while any screen is in the stack and as
            // cached when the stack is empty, so app code that checks its importance sees the
            // host's state.
            process.importance = stack.isEmpty() ? ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED : ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            shadowOf((ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
            // A top left paused, by open or by the close of the screen above it, is restarted and
            // resumed.
            if (!stack.isEmpty() && !stack.get(stack.size() - 1).resumed) {
                Entry e = stack.get(stack.size() - 1);
                e.controller.restart().resume();
                e.resumed = true;
                moved = true;
            }
        }
    }

    void startService(Intent intent) {
        try {
            Class<? extends Service> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
            // Runs the service's create and then one start command with flags 0 and start id 1.
            Robolectric.buildService(cls, intent).create().startCommand(0, 1);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    Dialog dialog() {
        Dialog last = null;
        // The last dialog that is still showing, in the order the dialogs were shown.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing()) last = d;
        return last;
    }

    /** Windows from the top down: showing dialogs, then the resumed activity. */
    List<View> windows() {
        List<View> roots = new ArrayList<>();
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Newest dialogs first. A dialog shown more than once appears in the list again, so its
        // decor view is added only once.
        for (int i = shown.size() - 1; i >= 0; i--)
            if (shown.get(i).isShowing() && !roots.contains(shown.get(i).getWindow().getDecorView())) roots.add(shown.get(i).getWindow().getDecorView());
        if (top() != null) roots.add(top().getWindow().getDecorView());
        return roots;
    }

    /** The text of the n-th shown view with this id name. */
    public String text(String idName, int n) {
        return ((TextView) find(idName).get(n)).getText().toString();
    }

    List<View> find(String idName) {
        // App ids are tried before framework ids, so an app id name wins over an android one with
        // the same name.
        int id = app().getResources().getIdentifier(idName, "id", app().getPackageName());
        if (id == 0) id = app().getResources().getIdentifier(idName, "id", "android");
        List<View> found = new ArrayList<>();
        for (View root : windows()) collect(root, id, found);
        return found;
    }

    void collect(View v, int id, List<View> found) {
        // A hidden view is skipped along with its whole subtree.
        if (!shown(v)) return;
        if (v.getId() == id) found.add(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, found);
    }

    boolean shown(View v) {
        // A view with width 0 has not been laid out and has no visible rect, so isShown alone
        // decides for it. A laid-out view must also have some visible area.
        return v.isShown() && (v.getWidth() == 0 || v.getGlobalVisibleRect(new Rect()));
    }

    /** The resumed activity, its showing dialogs and its visible texts with their view id names. */
    public String screen() {
        StringBuilder sb = new StringBuilder(status());
        if (top() != null) texts(top().getWindow().getDecorView(), sb);
        for (Dialog d : new LinkedHashSet<>(ShadowDialog.getShownDialogs())) // a dialog shown again is listed once
            if (d.isShowing()) {
                sb.append("  -- dialog\n");
                texts(d.getWindow().getDecorView(), sb);
            }
        return sb.toString();
    }

    void texts(View v, StringBuilder sb) {
        if (!shown(v)) return;
        // Only ids with a nonzero top byte, as resource ids have, get a name. Views with no id or
        // a generated id print "-" for text and are otherwise skipped.
        String name = v.getId() != View.NO_ID && (v.getId() & 0xff000000) != 0 ? v.getResources().getResourceEntryName(v.getId()) : null;
        // One line per view, picked in this order: non-empty text, an edit field's hint, an
        // image's resource drawable name, then any other named clickable view with its class.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0)
            sb.append("  ").append(name == null ? "-" : name).append(": ").append(((TextView) v).getText()).append('\n');
        else if (v instanceof EditText)
            sb.append("  ").append(name).append(": [").append(((EditText) v).getHint()).append("]\n");
        else if (name != null && v instanceof ImageView && ((ImageView) v).getDrawable() != null
                && shadowOf(((ImageView) v).getDrawable()).getCreatedFromResId() > 0) // an image shows its drawable's name
            sb.append("  ").append(name).append(": <").append(v.getResources().getResourceEntryName(
                    shadowOf(((ImageView) v).getDrawable()).getCreatedFromResId())).append(">\n");
        else if (name != null && v.isClickable())
            sb.append("  ").append(name).append(" [").append(v.getClass().getSimpleName()).append("]\n");
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), sb);
    }

    /** The resumed activity's name, a showing dialog's, and the toasts and SMS sent since the last line. */
    String status() {
        // The top activity's simple class name, with "+ dialog" added when a dialog is showing.
        StringBuilder sb = new StringBuilder("== ").append(top() == null ? "(no activity)" : top().getClass().getSimpleName());
        if (dialog() != null) sb.append(" + dialog");
        sb.append('\n');
        List<Toast> shown = shadowOf(app()).getShownToasts();
        for (; toasts < shown.size(); toasts++) {
            // The toast text is read from its shadow's private field.
            String text = ReflectionHelpers.getField(Shadow.extract(shown.get(toasts)), "text");
            sb.append("  toast: ").append(text).append('\n');
        }
        ShadowSmsManager sms = shadowOf(SmsManager.getDefault());
        // Only the last sent SMS is kept, and it is cleared after printing, so each SMS appears
        // once. Two sent between calls would show only the second.
        ShadowSmsManager.TextSmsParams sent = sms.getLastSentTextMessageParams();
        if (sent != null) {
            sb.append("  sms to ").append(sent.getDestinationAddress()).append(": ").append(sent.getText()).append('\n');
            sms.clearLastSentTextMessageParams();
        }
        return sb.toString();
    }
}
