package app.belvavia.core.common.constant;

/**
 * Values of Topic.getType. Type 2 (file) is compared as a literal where it is used.
 */
public class TopicType {
    /**
     * An audio lecture; MediaItem labels kind 0 as audio.
     */
    public static final int TYPE_AUDIO = 0;
}
