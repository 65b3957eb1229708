package j;

import com.jh.adapters.BaseAdapter;

import java.util.Map;

/** Receives an adapter's named reports with their values. */
public interface AdStatusCallback {
    void onReport(BaseAdapter adapter, String name, Map<String, Object> values);
}
