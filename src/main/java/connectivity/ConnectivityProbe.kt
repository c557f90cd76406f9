package connectivity

import okhttp3.OkHttpClient

/** The HTTP client the graph's fetcher of tag 54 runs on (HTTP/1.1 only, from tag 44). */
class ConnectivityProbe(val okHttpClient: OkHttpClient)
