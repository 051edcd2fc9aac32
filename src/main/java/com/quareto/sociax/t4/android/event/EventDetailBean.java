/*
 * Immutable holder of the editor's output, set once in the constructor and only read afterwards.
 * It is Serializable, so it can travel as an Intent or Bundle extra.
 */
package com.quareto.sociax.t4.android.event;

import java.io.Serializable;

/**
 * What the details editor returns: the text, the pictures' attach ids joined with ',', and a
 * video's id; an unused one is "".
 */
public class EventDetailBean implements Serializable {
    private String content;
    private String attach;
    private String video;

    public EventDetailBean(String content, String attach, String video) {
        this.content = content;
        this.attach = attach;
        this.video = video;
    }

    public String getContent() {
        return content;
    }

    public String getAttach() {
        return attach;
    }

    public String getVideo() {
        return video;
    }

    @Override
    public String toString() {
        // Prints all three fields, each quoted, for logging.
        return "EventDetailBean{content='" + content + "', attach='" + attach + "', video='" + video + "'}";
    }
}
