/*
 * Stand-in for the Bmob SDK (cn.bmob.v3), which no package registry serves: a file stored on the
 * Bmob server, read from JSON as {"url": ...}.
 */
package cn.bmob.v3.datatype;

public class BmobFile {

    /**
     * Only a url here; Bmob's BmobFile also holds a file name.
     */
    private String url;

    public String getUrl() {
        return url;
    }
}
