package com.garsario.mainapp.entity;

/**
 * The ArticleFavorite LIST reply as FeolApi.getFavoriteArticle returns it: the same reply that
 * CollectionArticle reads.
 */
public class CollectionListInfo extends CollectionArticle {
}
