/*
 * Receives Firebase Cloud Messaging callbacks. Each incoming message is shown as a system
 * notification and then stored as one or more rows through DBHandlerForNotification. A data topic
 * of "all" becomes a single broadcast row padded with "NA". Any other message has its data
 * "response" parsed as a JSON array, and each element becomes a row with status "pending", stamped
 * with the time it was received. Tapping the notification opens NewNotificationListActivity, which
 * reads the stored rows back to build its cards, and new registration tokens are only logged.
 */
package com.almetec.mycrgb_bc;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    @Override
    public void onNewToken(@NonNull String token) {
        super.onNewToken(token);
        // The token is written only to the debug log under the tag devicetn; nothing here stores
        // or sends it anywhere else.
        Log.d("devicetn",token);
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

           // A message without a notification part carries its title and body in the data
           // payload, under the same keys as the list screens' extras.
           RemoteMessage.Notification notification = remoteMessage.getNotification();
           String title = notification == null ? remoteMessage.getData().get("title") : notification.getTitle();
           String body = notification == null ? remoteMessage.getData().get("body") : notification.getBody();
           // The notification is posted before anything is stored, so it appears even when the
           // payload later fails to parse.
           showNotification(title, body);

//__________________________________getting data__________________


            Log.d("this", String.valueOf(title));
            Log.d("this", String.valueOf(body));
            Log.d("this", "hello world");

            DBHandlerForNotification dbHandlerForNotification = new DBHandlerForNotification(this);
            Object topic = remoteMessage.getData().get("topic");
            // A missing topic becomes "NA", so the equals check below never sees null and such
            // messages go to the inspection branch.
            Object real_topic =(topic==null?"NA":topic);

//_________________________checking case if broadcast have been received_________
            if (real_topic.equals("all")) {
                // Broadcast rows keep only title and body; the ten "NA" values fill the date and
                // applicant columns, and the last argument "all" is the status that the list
                // screen checks to leave these rows out of its cards.
                dbHandlerForNotification.addNewNotification(title, body, "NA", "NA", "NA", "NA", "NA", "NA", "NA", "NA", "NA", "NA", "all");

            }
//___________________if some other case have been received (Like sending inspection details)_______________
            else {

                Date currentDate = new Date();//for getting current date time
                // The pattern ends in a literal dot and has no milliseconds, so a stored value is
                // the date and time down to seconds followed by ".".
                DateFormat timestampFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.", Locale.getDefault());//formatting current date time

                Object applicantId = remoteMessage.getData().get("applicant_id");
                Object response = remoteMessage.getData().get("response");
                Log.d("this", String.valueOf(response));

                // A missing response becomes the text "NA". That is not a JSON array, so the
                // constructor below throws, the catch prints the trace and no inspection row is
                // stored.
                Object response_check = (response == null ? "NA" : response);
                try {

                    // Every row made from one message shares the same timestamp and applicant id,
                    // and only the per-element applicant fields differ; an empty array "[]" stores
                    // nothing.
                    JSONArray jsonArray = new JSONArray(response_check.toString());
                    for(int i=0;i<jsonArray.length();i++)
                    {
                        JSONObject jsonObject=jsonArray.getJSONObject(i);
                        // If an element lacks any of these eight keys, getString throws and the
                        // loop stops there, while rows already added for earlier elements stay
                        // stored.
                        String ApplicantName = jsonObject.getString("ApplicantName");
                        String DOB = jsonObject.getString("DOB");
                        String Designation = jsonObject.getString("Designation");
                        String Occupation = jsonObject.getString("Occupation");
                        String WorkPlaceName = jsonObject.getString("WorkPlaceName");
                        String WorkPlaceAddress = jsonObject.getString("WorkPlaceAddress");
                        String PresentAddress = jsonObject.getString("PresentAddress");
                        String WorkingSince = jsonObject.getString("WorkingSince");
                        // The argument order must follow the table columns: title, message,
                        // timestamp, applicant id, the eight applicant fields, then the status
                        // "pending".
                        dbHandlerForNotification.addNewNotification(title,body
                                , timestampFormat.format(currentDate),(applicantId==null?"NA":applicantId).toString(),
                                ApplicantName,DOB, Designation,Occupation,
                                WorkPlaceName,WorkPlaceAddress, PresentAddress,WorkingSince,"pending");
                    }

                }
                catch (JSONException e)
                {
                    e.printStackTrace(); }


            }

    }
    /**
     * Builds a notification on the channel named by default_notification_channel_id and posts it;
     * a tap opens the notification list and dismisses the notification.
     */
    public void showNotification(String title,String body)
    {
        Intent intent = new Intent(this,NewNotificationListActivity.class);
        // If the list screen is already in the task, the activities above it are cleared and that
        // instance receives the intent.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent;
        // From Android 12 (API 31) a PendingIntent must declare its mutability, so FLAG_MUTABLE is
        // set there; older versions use FLAG_ONE_SHOT, which lets the intent be sent once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pendingIntent = PendingIntent.getActivity(this,0,intent,PendingIntent.FLAG_MUTABLE);
        }
        else
        {
                pendingIntent = PendingIntent.getActivity(this,0,intent,PendingIntent.FLAG_ONE_SHOT);

        }
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(getApplicationContext(),getString(R.string.default_notification_channel_id))
                .setSmallIcon(R.drawable.crgb_logo_splash)
                        .setContentTitle(title)
                        .setContentText(body)
                        .setAutoCancel(true)
                        .setVibrate(new long[]{500,500,500,500,500})
                        .setLights(Color.BLUE,1,1)
                        .setSound(soundUri)
                        .setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // The channel id doubles as its visible name; creating a channel that already exists does
        // not change its importance, so repeating this on every message is harmless.
        NotificationChannel channel=new NotificationChannel(getString(R.string.default_notification_channel_id),getString(R.string.default_notification_channel_id), NotificationManager.IMPORTANCE_DEFAULT);
        notificationManager.createNotificationChannel(channel);
        // Every post uses id 0, so a new message replaces the previous notification instead of
        // adding another one.
        notificationManager.notify(0,notificationBuilder.build());
    }
}
