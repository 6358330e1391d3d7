package app.channel;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.monitor.cloudmessage.agent.CustomResult;
import com.monitor.cloudmessage.agent.ITemplateConsumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import message.Message2;
import task.BaseTask;
import handler.Handler2;
import event.TemplateEvent;
import event.ErrorEvent;
import dispatch.EventDispatcher;
import sdk.SdkContainer;
import upload.FileUtils;
import util.ZipUtils;
import util.NetworkUtils;

/**
 * 自定义采集指令
 */
public class CustomChannel extends BaseTask implements Handler2 {
    public ITemplateConsumer templateConsumer;
    public File file = null;

    @Override
    public String getType() {
        return "custom";
    }

    @Override
    public boolean handleMessage(Message2 message) throws JSONException {
        String msg = message.json;
        // Returns false, not true, so the message counts as unhandled when no consumer is set.
        if(templateConsumer == null){
            return false;
        }
        JSONObject jsonObject = new JSONObject(msg);
        boolean wifiOnly = jsonObject.optBoolean("wifiOnly", false);
        // wifiOnly defaults to false. When it is set and the device is off Wi-Fi, an error is
        // reported and the template never runs.
        boolean isNotWifi = wifiOnly && !NetworkUtils.isWifi(SdkContainer.getInstance(instanceId).config.context);
        if (isNotWifi) {
            //错误消息
            ErrorEvent event = new ErrorEvent(instanceId, 0L, false, message.commandId, null);
            event.status = 0;
            event.errorMessage = "4G环境下不执行指令";
            FileUtils.uploadError(event);
        }
        if (isNotWifi) {
            // The message is still treated as handled after the error report.
            return true;
        }
        JSONObject template = jsonObject.optJSONObject("template");
        // A missing or non-object "template" is reported as a failure but still counts as handled.
        if(template == null){
            reportFailure("template字段异常",message);
            return true;
        }
        CustomResult result;
        if (templateConsumer != null) {
            result = templateConsumer.handleTemplateMessage(template);
        } else {
            result = null;
        }
        // A result counts as empty only when it has no custom-info entries and no existing file.
        // Either one alone is enough to go on.
        if (result == null || ((result.getCustomInfo() == null || result.getCustomInfo().size() == 0) && (result.getFile() == null || !result.getFile().exists()))) {
            reportResult("{\"result\" : \"no one handle it.\"}", null, message);
            return true;
        }
        // Kept on this instance because the event below gets this as its file provider, and
        // getFilePaths reads this field.
        file = result.getFile();
        TemplateEvent templateEvent = new TemplateEvent(instanceId, "template_file_type", 0L, false, message.commandId, this, result.getCustomInfo());
        int state = FileUtils.state;
        Handler2 fileProvider = templateEvent.fileProvider;
        // getFilePaths is empty when the result has no file, so an info-only result is never
        // dispatched.
        if (fileProvider != null && ((CustomChannel) fileProvider).getFilePaths().size() != 0) {
            // upload only when the event is due and a network is connected
            boolean canUpload = false;
            if (!templateEvent.cancelled && (templateEvent.immediate || System.currentTimeMillis() - templateEvent.time >= 0L)) {
                Context context = SdkContainer.getInstance(templateEvent.instanceId).config.context;
                boolean connected = false;
                if (context != null) {
                    try {
                        // Any exception while querying connectivity, or a null context, counts as
                        // not connected.
                        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService("connectivity"))
                                .getActiveNetworkInfo();
                        connected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
                    } catch (Exception e) {
                        e.printStackTrace();
                        connected = false;
                    }
                }
                canUpload = connected;
            }
            if (canUpload) {
                if (!templateEvent.compress) {
                    templateEvent.uploadPaths = ((CustomChannel) templateEvent.fileProvider).getFilePaths();
                } else if (((CustomChannel) templateEvent.fileProvider).getFilePaths().size() != 1 && !templateEvent.zipTogether) {
                    // zip every file on its own
                    List<String> zipPaths = new ArrayList<>();
                    for (String path : ((CustomChannel) templateEvent.fileProvider).getFilePaths()) {
                        File source = new File(path);
                        File zipFile = new File(source.getParent(), FileUtils.getZipFileName(source.getName()));
                        // An archive left at the same path is deleted before zipping.
                        if (zipFile.exists()) {
                            zipFile.delete();
                        }
                        ZipUtils.zip(zipFile.getAbsolutePath(), path);
                        zipPaths.add(zipFile.getAbsolutePath());
                    }
                    templateEvent.uploadPaths = zipPaths;
                } else {
                    // zip all files into one archive named after the first file
                    File source = new File(((CustomChannel) templateEvent.fileProvider).getFilePaths().get(0));
                    File zipFile = new File(source.getParent(), FileUtils.getZipFileName(source.getName()));
                    if (zipFile.exists()) {
                        zipFile.delete();
                    }
                    String[] paths = new String[((CustomChannel) templateEvent.fileProvider).getFilePaths().size()];
                    String[] sources = ((CustomChannel) templateEvent.fileProvider).getFilePaths().toArray(paths);
                    ZipUtils.zip(zipFile.getAbsolutePath(), sources);
                    List<String> zipPaths = new ArrayList<>(1);
                    zipPaths.add(zipFile.getAbsolutePath());
                    templateEvent.uploadPaths = zipPaths;
                }
                // Dispatched only when uploadable. Otherwise nothing is sent and the message still
                // counts as handled.
                EventDispatcher.dispatch(templateEvent);
            }
        }
        return true;
    }


    /**
     * Holds at most one path, the file from the last handled result. The list is empty when there
     * is none.
     */
    public List<String> getFilePaths() {
        List<String> filePaths = new ArrayList<>(1);
        File file = this.file;
        if (file != null) {
            filePaths.add(file.getAbsolutePath());
        }
        return filePaths;
    }
}
