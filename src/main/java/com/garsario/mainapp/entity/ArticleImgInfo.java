package com.garsario.mainapp.entity;

/**
 * One entry of Main_Imagelist.headImageList. Nothing in the app reads its keys, so Gson skips
 * them.
 */
public class ArticleImgInfo {
}
