package unnamed;

/**
 * The page the web screen opens, as read from its intent extras.
 */
public final class WebPageParams {
    public final String url;
    public final String title;
    public final boolean lockPage;
    public final WebTargetType targetType;
    public final boolean useUserAgent;

    public WebPageParams(String url, String title, boolean lockPage, WebTargetType targetType, boolean useUserAgent) {
        this.url = url;
        this.title = title;
        this.lockPage = lockPage;
        this.targetType = targetType;
        this.useUserAgent = useUserAgent;
    }
}
