package com.garsario.mainapp.entity;

import com.garsario.mainapp.index.enty.FollowProduct;

/**
 * One followed tag of the Tag.ashx tagList reply, read through PushTagInfo: the same keys as a
 * FollowProduct tag.
 */
public class PushTagBean extends FollowProduct.TagListBean {
}
