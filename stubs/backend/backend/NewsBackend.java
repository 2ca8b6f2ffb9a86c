/*
 * Stand-in for the news backend: an HTTP server on this machine that answers every endpoint of
 * com.wellavio.sinardaily.network.ArticleApi from stubs/backend/data.json (app settings,
 * categories, articles, prayer zones and a week of prayer times), and a search page of the articles
 * whose titles match a query. A string in the data that starts with "/" is a path on this server
 * and goes out as a full URL; images are plain generated PNGs.
 */
package backend;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

public final class NewsBackend {
  /**
   * Articles a page: enough that a category's first page (its first four go to the slider) fills
   * the 16 rows the listing needs before it asks for the next.
   */
  static final int PAGE_SIZE = 20;
  private static final String[] PRAYERS = {"imsak", "fajr", "syuruk", "dhuhr", "asr", "maghrib", "isha"};

  private final JsonObject data;
  private final HttpServer server;
  /** The form fields of every push-token registration received, in order. */
  public final List<Map<String, String>> tokens = new CopyOnWriteArrayList<>();

  /** Starts on the given port of localhost; 0 takes a free one. */
  public NewsBackend(int port) throws IOException {
    try (Reader reader = Files.newBufferedReader(Paths.get("stubs/backend/data.json"))) {
      data = new JsonParser().parse(reader).getAsJsonObject();
    }
    server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    server.createContext("/", this::handle);
    server.start();
  }

  /** The base URL, ending in "/". */
  public String url() {
    return "http://localhost:" + server.getAddress().getPort() + "/";
  }

  public void stop() {
    server.stop(0);
  }

  public static void main(String[] args) throws IOException {
    NewsBackend backend = new NewsBackend(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    System.out.println("News backend stand-in at " + backend.url());
  }

  private void handle(HttpExchange exchange) throws IOException {
    String path = exchange.getRequestURI().getPath();
    Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
    String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    Object answer;
    if (path.endsWith(".png")) {
      answer = png(path);
    } else if (path.equals("/app-data")) {
      JsonArray settings = new JsonArray();
      for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("settings").entrySet()) {
        JsonObject setting = new JsonObject();
        setting.addProperty("key", e.getKey());
        setting.add("value", e.getValue());
        settings.add(setting);
      }
      answer = settings;
    } else if (path.equals("/categories")) {
      answer = data.get("categories");
    } else if (path.equals("/posts")) {
      answer = page(query.get("cat_id"), query.getOrDefault("next_post", ""));
    } else if (path.equals("/slider")) {
      JsonObject slider = new JsonObject();
      JsonArray posts = new JsonArray();
      for (JsonElement id : data.getAsJsonArray("slider"))
        posts.add(article(articleById(id.getAsLong())));
      slider.add("posts", posts);
      answer = slider;
    } else if (path.equals("/prayer-zones")) {
      answer = data.get("zones");
    } else if (path.startsWith("/prayer-times/")) {
      String zone = path.substring("/prayer-times/".length());
      if (zone.equals("location")) {
        JsonObject latLon = new JsonParser().parse(body).getAsJsonObject();
        zone = nearestZone(latLon.get("lat").getAsDouble(), latLon.get("lon").getAsDouble());
      }
      answer = prayerTimes(zone);
    } else if (path.equals("/register-token")) {
      tokens.add(form(body));
      answer = "Token registered";
    } else if (path.equals("/search")) {
      answer = search(query.getOrDefault("q", ""));
    } else if (path.equals("/convert-link")) {
      answer = convertLink(new JsonParser().parse(body).getAsJsonObject().get("url").getAsString());
    } else {
      answer = null;
    }
    byte[] bytes;
    if (answer == null) {
      bytes = "{\"message\":\"Not found\"}".getBytes(StandardCharsets.UTF_8);
      exchange.getResponseHeaders().set("Content-Type", "application/json");
    } else if (answer instanceof byte[]) {
      bytes = (byte[]) answer;
      exchange.getResponseHeaders().set("Content-Type", "image/png");
    } else if (answer instanceof String) {
      bytes = ((String) answer).getBytes(StandardCharsets.UTF_8);
      exchange.getResponseHeaders().set("Content-Type", (((String) answer).startsWith("<") ? "text/html" : "text/plain") + "; charset=utf-8");
    } else {
      bytes = new GsonBuilder().disableHtmlEscaping().create().toJson(absolute((JsonElement) answer)).getBytes(StandardCharsets.UTF_8);
      exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
    }
    exchange.sendResponseHeaders(answer == null ? 404 : 200, bytes.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(bytes);
    }
  }

  /** Newest first: the articles of a category and of its sub-categories (all for none), after the token's article. */
  private JsonObject page(String catId, String nextPost) {
    List<JsonObject> articles = new ArrayList<>();
    for (JsonElement e : data.getAsJsonArray("articles")) {
      String cat = e.getAsJsonObject().get("cat").getAsString();
      if (catId == null || catId.isEmpty() || cat.equals(catId) || catId.equals(category(cat).get("cat_parent").getAsString()))
        articles.add(e.getAsJsonObject());
    }
    articles.sort(Comparator.comparing((JsonObject a) -> a.get("post_date").getAsString()).reversed());
    int from = 0;
    if (!nextPost.isEmpty()) {
      while (from < articles.size() && !articles.get(from).get("ID").getAsString().equals(nextPost))
        from++;
      from++;
    }
    int to = Math.min(from + PAGE_SIZE, articles.size());
    JsonArray posts = new JsonArray();
    for (int i = from; i < to; i++)
      posts.add(article(articles.get(i)));
    JsonObject page = new JsonObject();
    page.add("posts", posts);
    page.addProperty("next_post", to < articles.size() ? articles.get(to - 1).get("ID").getAsString() : "");
    return page;
  }

  /** The article as the API sends it: its data plus its addresses and thumbnail. */
  private JsonObject article(JsonObject stored) {
    JsonObject article = stored.deepCopy();
    String id = stored.get("ID").getAsString();
    String slug = stored.get("slug").getAsString();
    article.addProperty("post_type", "post");
    article.addProperty("web_url", "https://newsportal.example/news/" + slug);
    // the article screen opens a link in the app when it is a mobile-article page of the app's own site
    article.addProperty("mobile_url", "https://sinardaily.newsportal.example/mobile-article/" + slug + "?articleid=" + id);
    article.addProperty("guid", "https://newsportal.example/?p=" + id);
    article.addProperty("thumbnail", "/thumbs/" + id + ".png");
    if (!article.has("is_video"))
      article.addProperty("is_video", "false");
    return article;
  }

  /**
   * The results page: a link for each article whose title holds every word of the query, through
   * this server's redirect ("url?q=<web address>&sa=U"), as a web search gives them.
   */
  private String search(String q) {
    StringBuilder page = new StringBuilder("<!DOCTYPE html><html><body>");
    String[] words = q.toLowerCase(Locale.ROOT).trim().split("\\s+");
    for (JsonElement e : data.getAsJsonArray("articles")) {
      JsonObject article = article(e.getAsJsonObject());
      String title = article.get("post_title").getAsString();
      if (!q.isBlank() && Arrays.stream(words).allMatch(title.toLowerCase(Locale.ROOT)::contains))
        page.append("<p><a href=\"").append(url()).append("url?q=").append(article.get("web_url").getAsString())
            .append("&amp;sa=U\">").append(title).append("</a></p>");
    }
    return page.append("</body></html>").toString();
  }

  private JsonObject articleById(long id) {
    for (JsonElement e : data.getAsJsonArray("articles"))
      if (e.getAsJsonObject().get("ID").getAsLong() == id)
        return e.getAsJsonObject();
    throw new IllegalArgumentException("No article " + id);
  }

  private JsonObject category(String catId) {
    for (JsonElement e : data.getAsJsonArray("categories"))
      if (e.getAsJsonObject().get("cat_id").getAsString().equals(catId))
        return e.getAsJsonObject();
    throw new IllegalArgumentException("No category " + catId);
  }

  /** Finds the article at the link (its web or mobile address, query and trailing "/" aside). */
  private JsonObject convertLink(String url) {
    JsonObject answer = new JsonObject();
    answer.addProperty("from", url);
    for (JsonElement e : data.getAsJsonArray("articles")) {
      JsonObject article = article(e.getAsJsonObject());
      if (bare(url).equals(bare(article.get("web_url").getAsString()))
          || bare(url).equals(bare(article.get("mobile_url").getAsString()))) {
        answer.addProperty("status", true);
        answer.addProperty("message", "Article found");
        answer.add("to", article.get("mobile_url"));
        answer.add("post", article);
        return answer;
      }
    }
    answer.addProperty("status", false);
    answer.addProperty("message", "No article at this link");
    return answer;
  }

  private static String bare(String url) {
    String bare = url.replaceFirst("[?#].*", "");
    return bare.endsWith("/") ? bare.substring(0, bare.length() - 1) : bare;
  }

  private String nearestZone(double lat, double lon) {
    String zone = null;
    double best = Double.MAX_VALUE;
    for (JsonElement e : data.getAsJsonArray("zones")) {
      JsonObject z = e.getAsJsonObject();
      double dLat = z.get("lat").getAsDouble() - lat, dLon = z.get("lon").getAsDouble() - lon;
      if (dLat * dLat + dLon * dLon < best) {
        best = dLat * dLat + dLon * dLon;
        zone = z.get("zone").getAsString();
      }
    }
    return zone;
  }

  /** The zone's week of times, dated from today (Malaysia time); none for an unknown zone. */
  private JsonArray prayerTimes(String zone) {
    JsonArray times = new JsonArray();
    JsonArray week = data.getAsJsonObject("prayer_times").getAsJsonArray(zone);
    LocalDate day = LocalDate.now(ZoneId.of("Asia/Kuala_Lumpur"));
    for (int i = 0; week != null && i < week.size(); i++) {
      JsonObject time = new JsonObject();
      time.addProperty("zone", zone);
      time.addProperty("date", day.plusDays(i).toString());
      for (int p = 0; p < PRAYERS.length; p++)
        time.add(PRAYERS[p], week.get(i).getAsJsonArray().get(p));
      times.add(time);
    }
    return times;
  }

  private JsonElement absolute(JsonElement e) {
    if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("/"))
      return new JsonPrimitive(url() + e.getAsString().substring(1));
    if (e.isJsonArray()) {
      JsonArray copy = new JsonArray();
      for (JsonElement item : e.getAsJsonArray())
        copy.add(absolute(item));
      return copy;
    }
    if (e.isJsonObject()) {
      JsonObject copy = new JsonObject();
      for (Map.Entry<String, JsonElement> item : e.getAsJsonObject().entrySet())
        copy.add(item.getKey(), absolute(item.getValue()));
      return copy;
    }
    return e;
  }

  /** A solid 320x180 image whose colour comes from its name. */
  private static byte[] png(String path) throws IOException {
    BufferedImage image = new BufferedImage(320, 180, BufferedImage.TYPE_INT_RGB);
    int rgb = Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.45f, 0.8f);
    for (int y = 0; y < image.getHeight(); y++)
      for (int x = 0; x < image.getWidth(); x++)
        image.setRGB(x, y, rgb);
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    ImageIO.write(image, "png", out);
    return out.toByteArray();
  }

  private static Map<String, String> form(String encoded) {
    Map<String, String> fields = new LinkedHashMap<>();
    if (encoded != null && !encoded.isEmpty())
      for (String pair : encoded.split("&")) {
        int eq = pair.indexOf('=');
        fields.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
            eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
      }
    return fields;
  }
}
