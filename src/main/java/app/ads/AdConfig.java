/*
 * Plain mutable holder for one ad's title, message, button label, image URL and request code. All
 * five values are set together by the constructor and stay publicly writable afterwards.
 */
package app.ads;

public final class AdConfig {

    public String title;
    public String message;
    public String buttonLabel;
    public String imageUrl;
    public Integer requestCode;

    public AdConfig(
            String title,
            String message,
            String buttonLabel,
            String imageUrl,
            Integer requestCode)
    {
        this.title = title;
        this.message = message;
        this.buttonLabel = buttonLabel;
        this.imageUrl = imageUrl;
        this.requestCode = requestCode;
    }
}
