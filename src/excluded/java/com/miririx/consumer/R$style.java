/*
 * Holds style and theme resource IDs used for activity themes, preference screens, text
 * appearances and a button style. Each int names a compiled style entry, not its individual
 * attributes.
 */
package com.miririx.consumer;

public final class R$style {
    public static int PreferenceFragment_Shutterstock_More = 2132017583;
    public static int PreferenceThemeOverlay_Shutterstock_Consumer = 2132017589;
    /**
     * Theme IDs like these take effect when set on an activity before its views are inflated;
     * views already built keep the old theme.
     */
    public static int ShutterstockTheme_Consumer = 2132017704;
    public static int ShutterstockTheme_Splash = 2132017705;
    public static int StateMessageView = 2132017707;
    public static int StateMessageView_LoggedOut = 2132017708;
    /**
     * TextAppearance_ IDs apply only text attributes, for example through
     * TextView.setTextAppearance, and leave the view's layout attributes unchanged.
     */
    public static int TextAppearance_Shutterstock_Download_Heading = 2132017863;
    public static int TextAppearance_Shutterstock_Download_SubHeading = 2132017864;
    public static int TextAppearance_Shutterstock_Download_Text = 2132017865;
    public static int TextAppearance_Shutterstock_MediaDetails_Avatar = 2132017871;
    public static int TextAppearance_Shutterstock_MediaDetails_Body = 2132017872;
    public static int TextAppearance_Shutterstock_MediaDetails_Description = 2132017873;
    public static int TextAppearance_Shutterstock_MediaDetails_Link = 2132017874;
    public static int TextAppearance_Shutterstock_MediaDetails_Notice = 2132017875;
    public static int TextAppearance_Shutterstock_MediaDetails_PrimaryButton = 2132017876;
    public static int TextAppearance_Shutterstock_MediaDetails_VideoInfo_Body = 2132017877;
    public static int TextAppearance_Shutterstock_MediaDetails_VideoInfo_Heading = 2132017878;
    public static int TextAppearance_Shutterstock_SearchFilters_Text = 2132017881;
    public static int TextAppearance_Shutterstock_SearchFilters_Title = 2132017882;
    public static int Widget_Shutterstock_Button_SearchFilters_Primary = 2132018580;
}
