// Backend stand-in: articles and what hangs on them (list, listHB, ListByGroup, content with the grade
// gate, postcomment, listcomment, ArticleFavorite, companyfavorite, HotKeyword, ArticleSearch,
// ArticleShareActive) and the ad service (actions/getjsonstr, actions/clickbak).
package stubserver;

import static stubserver.Json.err;
import static stubserver.Json.i;
import static stubserver.Json.o;
import static stubserver.Json.ok;
import static stubserver.Json.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Serves article lists, article content, comments, favourites, search and ads from the same Store,
 * after register() caches StubServer.store and adds its routes. The list endpoints share one path:
 * articles() filters the articles table by a predicate and an optional querytime cut-off and sorts
 * newest first, then listData() cuts out the requested page and turns each article into a list
 * item through item(). Product filters go through under(), which strips trailing "000" groups from
 * the group code and matches by prefix, so a group of 001000000 becomes 001 and covers a product
 * 001002000. content() refuses articles whose grade is above zero without a session, or above the
 * member's grade. fav() serves both article and company favourites by table name, keeping rows per
 * MemberId, and search() counts each keyword in the searches map that hotKeywords() ranks.
 */
final class Articles {
    private static Store st;

    private Articles() {
    }

    static void register() {
        st = StubServer.store;
        Map<String, StubServer.Endpoint> r = StubServer.ROUTES;
        r.put("list", Articles::list);
        r.put("listhb", Articles::listHB);
        r.put("listbygroup", Articles::listByGroup);
        r.put("content", Articles::content);
        r.put("postcomment", Articles::postComment);
        r.put("listcomment", Articles::listComment);
        r.put("articlefavorite", Articles::favourite);
        r.put("companyfavorite", Articles::companyFavourite);
        r.put("hotkeyword", Articles::hotKeywords);
        r.put("articlesearch", Articles::search);
        r.put("articleshareactive", Articles::share);
        r.put("actions/getjsonstr", Articles::ads);
        r.put("actions/clickbak", Articles::adClick);
    }

    /** Articles that pass the filter, newest first, not after querytime when one is sent. */
    static List<JsonObject> articles(Req r, Predicate<JsonObject> p) {
        long until = Store.time(r.p("querytime"));
        List<JsonObject> l = Json.filter(st.t("articles"), a -> p.test(a) && (until < 0 || Store.when(a, "date") <= until));
        l.sort(Comparator.comparingLong((JsonObject a) -> Store.when(a, "date")).reversed());
        return l;
    }

    static String channelName(String code) {
        for (JsonObject c : Json.list(st.t("channels"))) {
            if (s(c, "channelCode").equals(code)) {
                return s(c, "channelName");
            }
            JsonObject sub = Json.find(c.getAsJsonArray("subChannel"), "channelCode", code);
            if (sub != null) {
                return s(sub, "channelName");
            }
        }
        return "";
    }

    static JsonObject item(JsonObject a) {
        return o("articleId", i(a, "id"), "articleTitle", s(a, "title"), "articleTitleIsBold", 0, "articleTitleForColor", "",
                "articleSummary", s(a, "summary"), "articlePublishDate", Store.stamp(Store.when(a, "date")),
                "articleChannelLabel", channelName(s(a, "sub").isEmpty() ? s(a, "ch") : s(a, "sub")), "minMemberGrade", i(a, "grade"));
    }

    /** The list envelope: data {articleTotalCount, articleCount, articlePageCount, articlePageSize, articleList}. */
    static JsonObject listData(List<JsonObject> l, int index, int size) {
        JsonArray items = new JsonArray();
        int from = (Math.max(index, 1) - 1) * size;
        for (int k = from; k < Math.min(l.size(), from + size); k++) {
            items.add(item(l.get(k)));
        }
        return ok("data", o("articleTotalCount", l.size(), "articleCount", items.size(), "articlePageCount",
                Json.pages(l.size(), size), "articlePageSize", size, "articleList", items));
    }

    static boolean is(String want, String have) {
        return want.isEmpty() || want.equals(have);
    }

    /** Product codes are 3-digit levels padded with "000": a group's code covers the codes below it. */
    static boolean under(String group, String code) {
        return group.isEmpty() || code.startsWith(group.replaceFirst("(000)+$", "")) && !code.isEmpty();
    }

    /** Channel lists: product (topmenu1), channel (bottommenu1), sub-channel (bottommenu2), album (albumid). */
    static Object list(Req r) {
        return listData(articles(r, a -> under(r.p("topmenu1"), s(a, "series")) && is(r.p("bottommenu1"), s(a, "ch"))
                && is(r.p("bottommenu2"), s(a, "sub")) && is(r.p("albumid"), s(a, "album"))), r.i("pageindex", 1), r.i("pagesize", 10));
    }

    /** Analysis albums: albumid and seriesnumber. */
    static Object listHB(Req r) {
        return listData(articles(r, a -> is(r.p("albumid"), s(a, "album")) && under(r.p("seriesnumber"), s(a, "series"))),
                r.i("pageindex", 1), r.i("pagesize", 10));
    }

    /** Home groups: groupCode is a channel, seriesCode a product. */
    static Object listByGroup(Req r) {
        return listData(articles(r, a -> is(r.p("groupCode"), s(a, "ch")) && under(r.p("seriesCode"), s(a, "series"))),
                r.i("pageIndex", 1), r.i("pageSize", 10));
    }

    /** The article; members-only (3) without a session, 4 / 6 (platinum) below the article's grade. */
    static Object content(Req r) {
        JsonObject a = Json.find(st.t("articles"), "id", r.p("articleid"));
        if (a == null) {
            return err(2, "文章不存在或已删除");
        }
        JsonObject m = st.member(r);
        int need = i(a, "grade");
        if (need > 0 && m == null) {
            return r.token.isEmpty() ? err(3, "文章内容仅提供给会员浏览，请先登录或免费注册成为会员") : err(96004, "登录已过期，请重新登录");
        } else if (need > 0 && i(m, "memberGrade") < need) {
            return need >= 5 ? err(6, "该文章仅对白金会员开放") : err(4, "您的会员等级不足，请升级会员");
        }
        JsonObject d = item(a);
        JsonObject series = Json.find(st.t("series"), "code", s(a, "series"));
        o(d, "articleHeadImageUrl", s(a, "image"), "articleContent", a.has("content") ? s(a, "content") : "<p>" + s(a, "summary")
                        + "</p><p><img src=\"https://img.metalportal.example/images/art" + i(a, "id") + ".png\"/></p>", "articleContentUi", "",
                "articleEditor", 0, "articleSeriesLabel", s(series, "name"), "articleSeriesCode", s(a, "series"),
                "articleUrl", "https://m.metalportal.example/Article/" + i(a, "id") + ".aspx", "type", s(a, "type"),
                "linkUrl", s(a, "linkUrl"));
        return ok("data", d);
    }

    static Object postComment(Req r) {
        JsonObject m = st.member(r);
        if (m == null) {
            return err(96004, "请先登录");
        } else if (Json.find(st.t("articles"), "id", r.p("articleid")) == null) {
            return err(2, "文章不存在或已删除");
        } else if (r.p("commenttext").isEmpty()) {
            return err(3, "评论内容不能为空");
        }
        st.t("comments").add(o("articleId", r.i("articleid", 0), "commentPostUserId", i(m, "userId"),
                "commentPostUserNickName", s(m, "nickName").isEmpty() ? s(m, "name") : s(m, "nickName"),
                "commentPostUserHeadImg", s(m, "headImgUrl"), "commentPostDate", Store.now("yyyy-MM-dd HH:mm:ss"),
                "commentProperty", 0, "commentMediaUrl", "", "commentText", r.p("commenttext")));
        return ok("errMsg", "评论成功");
    }

    static Object listComment(Req r) {
        List<JsonObject> l = new java.util.ArrayList<>();
        for (JsonObject c : Json.filter(st.t("comments"), c -> s(c, "articleId").equals(r.p("articleid")))) {
            l.add(o(Json.copy(c, "articleId", "ago"), "commentPostDate", Store.stamp(Store.when(c, "commentPostDate"))));
        }
        l.sort(Comparator.comparing((JsonObject c) -> s(c, "commentPostDate")).reversed());
        int size = r.i("pagesize", 10);
        JsonArray page = Json.page(l, r.i("pageindex", 1), size);
        return ok("data", o("commentTotalCount", l.size(), "commentCount", page.size(), "commentPageCount",
                Json.pages(l.size(), size), "commentList", page));
    }

    /** operate ADD (under the title the member gives) / DEL (ids comma-separated) / LIST of the member's favourite articles. */
    static Object favourite(Req r) {
        return fav(r, "articlefavs", "articleid", "articleId", () -> {
            JsonObject a = Json.find(st.t("articles"), "id", r.p("articleid"));
            return a == null ? null : o("articleId", i(a, "id"), "articleTitle", r.p("articletitle").isEmpty() ? s(a, "title") : r.p("articletitle"));
        }, "该文章已收藏");
    }

    static Object companyFavourite(Req r) {
        return fav(r, "companyfavs", "companyid", "CompanyId", () -> {
            JsonObject c = Json.find(st.t("companies"), "CompanyId", r.p("companyid"));
            return c == null ? null : o("ServiceType", s(c, "ServiceType"), "CompanyId", i(c, "CompanyId"),
                    "CompanyTitle", s(c, "Name"), "CategoryPath", s(c, "Category"));
        }, "已经收藏过此企业");
    }

    interface Maker {
        JsonObject make();
    }

    static Object fav(Req r, String table, String param, String idKey, Maker make, String dup) {
        JsonObject m = st.member(r);
        if (m == null) {
            return err(96004, "登录已过期，请重新登录");
        }
        String uid = s(m, "userId");
        String op = r.p("operate").toUpperCase();
        if (op.equals("ADD")) {
            if (!Json.filter(st.t(table), f -> s(f, "MemberId").equals(uid) && s(f, idKey).equals(r.p(param))).isEmpty()) {
                return err(1, dup);
            }
            JsonObject f = make.make();
            if (f == null) {
                return err(2, "收藏对象不存在");
            }
            st.t(table).add(o(f, "MemberId", i(m, "userId"), "favoriteDate", Store.now("yyyy-MM-dd HH:mm:ss"),
                    "FavoriteDate", Store.now("yyyy-MM-dd HH:mm:ss")));
            return ok("errorMsg", "收藏成功");
        } else if (op.equals("DEL")) {
            List<String> ids = java.util.Arrays.asList(r.p(param).split(","));
            int before = st.t(table).size();
            Json.removeIf(st.t(table), f -> s(f, "MemberId").equals(uid) && ids.contains(s(f, idKey)));
            return before - st.t(table).size() == ids.size() ? ok("errorMsg", "已取消收藏") : err(-1, "移除收藏操作部分失败，请稍后重试");
        }
        List<JsonObject> l = Json.filter(st.t(table), f -> s(f, "MemberId").equals(uid));
        l.sort(Comparator.comparing((JsonObject f) -> s(f, "favoriteDate")).reversed());
        int size = r.i("pagesize", 10);
        return ok("recordCount", l.size(), "pageCount", Json.pages(l.size(), size), "favList", Json.page(l, r.i("pageindex", 1), size));
    }

    /** Seeded hot words first, then the words most searched here. */
    static Object hotKeywords(Req r) {
        JsonArray words = st.t("hotKeywords").deepCopy();
        st.m("searches").entrySet().stream().sorted((x, y) -> y.getValue().getAsInt() - x.getValue().getAsInt())
                .map(Map.Entry::getKey).filter(w -> !words.contains(Json.j(w))).limit(10).forEach(words::add);
        return ok("keywordList", words);
    }

    static Object search(Req r) {
        String k = r.p("keyword");
        if (k.isEmpty()) {
            return err(2, "请输入关键词");
        }
        st.m("searches").addProperty(k, st.m("searches").has(k) ? st.m("searches").get(k).getAsInt() + 1 : 1);
        return listData(articles(r, a -> s(a, "title").contains(k) || s(a, "summary").contains(k)),
                r.i("pageindex", 1), r.i("pagesize", 10));
    }

    static Object share(Req r) {
        if (Json.find(st.t("articles"), "id", r.p("articleid")) == null) {
            return err(2, "文章不存在或已删除");
        }
        JsonObject m = st.member(r);
        st.t("shares").add(o("articleId", r.i("articleid", 0), "channel", r.p("activechannel"),
                "memberId", m == null ? 0 : i(m, "userId"), "time", Store.now("yyyy-MM-dd HH:mm:ss")));
        return ok();
    }

    /** An ad slot's live ads (within BeginDate..EndDate when set) for the product (sc), in their order. */
    static Object ads(Req r) {
        JsonObject slot = Json.find(st.t("adSlots"), "LocationCode", r.p("code"));
        if (slot == null) {
            return o("code", 1, "msg", "广告位不存在", "data", new JsonArray());
        }
        String today = Store.now("yyyy-MM-dd");
        List<JsonObject> ads = Json.filter(slot.getAsJsonArray("Data"), a -> (s(a, "series").isEmpty() || s(a, "series").equals(r.p("sc")))
                && s(a, "BeginDate").compareTo(today) <= 0 && (!a.has("EndDate") || s(a, "EndDate").compareTo(today) >= 0));
        ads.sort(Comparator.comparingInt(a -> i(a, "SortBy")));
        JsonArray data = new JsonArray();
        ads.forEach(a -> data.add(Json.copy(a, "series")));
        return o("code", 0, "msg", "", "data", Json.j(java.util.Collections.singletonList(o("LocationCode", r.p("code"), "Data", data))));
    }

    /** Counts an ad click (series = ad id, mid = member), then goes on to the ad's page. */
    static Object adClick(Req r) {
        String id = r.p("series");
        st.m("adClicks").addProperty(id, st.m("adClicks").has(id) ? st.m("adClicks").get(id).getAsInt() + 1 : 1);
        st.t("adClickLog").add(o("adId", id, "mid", r.p("mid"), "time", Store.now("yyyy-MM-dd HH:mm:ss")));
        return r.p("redict").startsWith("http") ? StubServer.Reply.redirect(r.p("redict")) : ok();
    }
}
