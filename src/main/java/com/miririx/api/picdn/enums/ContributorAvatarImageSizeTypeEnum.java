/*
 * Defines two contributor avatar sizes, each with a numeric id, a lowercase name and a large-side
 * pixel length, and looks one up by name. The name is what the avatar URL builder puts into the
 * file name. Annotation pixels are always 0 and no CDN asset name is given, so the CDN image
 * builder returns null for these sizes.
 */
package com.miririx.api.picdn.enums;

import com.miririx.common.interfaces.ImageSizeType;
import com.miririx.common.interfaces.NamedEnum;

public enum ContributorAvatarImageSizeTypeEnum implements ImageSizeType, NamedEnum
{

    THUMB(0, "thumb", 60),
    ORIGINAL(1, "original", 150);

    ContributorAvatarImageSizeTypeEnum(int id, String name, int largeSidePx)
    {
        this.id = id;
        this.name = name;
        this.largeSidePx = largeSidePx;
    }

    protected int    id;
    protected String name;

    protected int largeSidePx;

    /**
     * Linear, case-sensitive scan over the constants: "thumb" gives THUMB, while "Thumb", an
     * unknown name or null gives null.
     */
    public static ContributorAvatarImageSizeTypeEnum fromName(String name)
    {
        for (ContributorAvatarImageSizeTypeEnum caiste : values()) {
            if (caiste.getName().equals(name)) {
                return caiste;
            }
        }

        return null;
    }

    public int getId()
    {
        return id;
    }

    @Override
    public int getLargeSidePx()
    {
        return largeSidePx;
    }

    @Override
    public String getName()
    {
        return name;
    }

    @Override
    public int getAnnotationPx()
    {
        return 0;
    }

    @Override
    public String getCdnAssetName()
    {
        return null;
    }
}
