// Stand-in for the log SDK's upload parameters (see uploader.LogFileUploader).
package uploadparam;

import org.json.JSONObject;

import java.util.List;

public class UploadParam {
    public String aid;
    public String did;
    public String processName;
    public List<String> files;
    public JSONObject params;
}
