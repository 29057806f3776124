// Stand-in for the VideoHandle (EpMedia) editor: each call runs Debian's ffmpeg on a worker thread
// and reports progress, success or failure to the listener.
package VideoHandle;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EpEditor {

    /** Which streams changePTS retimes; this app always retimes both. */
    public enum PTS { ALL }

    /** Output file and, where above 0, the size and video bit rate (bit/s) to encode at. */
    public static class OutputOption {
        public final String outPath;
        public int width;
        public int height;
        public int bitRate;

        public OutputOption(String outPath) {
            this.outPath = outPath;
        }
    }

    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");

    /** Applies the video's clip, filter and overlay, and the option's size and bit rate. */
    public static void exec(EpVideo video, OutputOption option, OnEditorListener listener) {
        List<String> args = new ArrayList<>();
        float duration = video.clipDuration;
        if (duration > 0) {
            args.addAll(Arrays.asList("-ss", String.valueOf(video.clipStart), "-t", String.valueOf(duration)));
        } else {
            duration = (float) probe(video.path)[0];
        }
        args.addAll(Arrays.asList("-i", video.path));
        StringBuilder graph = new StringBuilder("[0:v]").append(video.filter == null ? "null" : video.filter).append("[v]");
        String last = "[v]";
        EpDraw draw = video.draw;
        if (draw != null) {
            args.addAll(Arrays.asList("-i", draw.picPath));
            graph.append(";[1:v]").append(draw.width > 0 && draw.height > 0 ? "scale=" + (int) draw.width + ":" + (int) draw.height : "null")
                    .append("[p];[v][p]overlay=").append(draw.x).append(':').append(draw.y).append("[d]");
            last = "[d]";
        }
        if (option.width > 0 && option.height > 0) {
            graph.append(';').append(last).append("scale=").append(option.width & ~1).append(':').append(option.height & ~1).append("[vo]");
            last = "[vo]";
        }
        args.addAll(Arrays.asList("-filter_complex", graph.toString(), "-map", last, "-map", "0:a?"));
        if (option.bitRate > 0) args.addAll(Arrays.asList("-b:v", String.valueOf(option.bitRate)));
        run(args, option.outPath, duration, listener);
    }

    /** Re-encodes at width x height and the given video bit rate (bit/s). */
    public static void videoCompress(String in, String out, int width, int height, int bitRate, OnEditorListener listener) {
        OutputOption option = new OutputOption(out);
        option.width = width;
        option.height = height;
        option.bitRate = bitRate;
        exec(new EpVideo(in), option, listener);
    }

    /** Plays the video (videoReverse) and/or the audio (audioReverse) backwards. */
    public static void reverse(String in, String out, boolean videoReverse, boolean audioReverse, OnEditorListener listener) {
        List<String> args = new ArrayList<>(Arrays.asList("-i", in));
        if (videoReverse) args.addAll(Arrays.asList("-vf", "reverse"));
        if (audioReverse) args.addAll(Arrays.asList("-af", "areverse"));
        run(args, out, probe(in)[0], listener);
    }

    /** Plays times as fast (2 = double speed, 0.5 = half speed), picture and sound. */
    public static void changePTS(String in, String out, float times, PTS pts, OnEditorListener listener) {
        // atempo takes 0.5 to 2 per stage, so larger changes are chained.
        StringBuilder tempo = new StringBuilder();
        float left = times;
        while (left > 2f || left < 0.5f) {
            float step = left > 2f ? 2f : 0.5f;
            tempo.append("atempo=").append(step).append(',');
            left /= step;
        }
        List<String> args = Arrays.asList("-i", in, "-vf", "setpts=PTS/" + times, "-af", tempo.append("atempo=").append(left).toString());
        run(args, out, probe(in)[0] / times, listener);
    }

    /**
     * Joins the videos one after another, letterboxed to the first video's size. Sound is kept
     * only when every video has sound.
     */
    public static void merge(List<EpVideo> videos, OutputOption option, OnEditorListener listener) {
        List<String> args = new ArrayList<>();
        StringBuilder graph = new StringBuilder();
        StringBuilder inputs = new StringBuilder();
        double[] first = probe(videos.get(0).path);
        int w = (int) first[1] & ~1;
        int h = (int) first[2] & ~1;
        boolean audio = true;
        double duration = 0;
        for (EpVideo video : videos) {
            double[] info = probe(video.path);
            audio &= info[3] > 0;
            duration += info[0];
        }
        for (int i = 0; i < videos.size(); i++) {
            args.addAll(Arrays.asList("-i", videos.get(i).path));
            // One frame rate for all parts: the concat filter cannot mix rates.
            graph.append('[').append(i).append(":v]scale=").append(w).append(':').append(h)
                    .append(":force_original_aspect_ratio=decrease,pad=").append(w).append(':').append(h)
                    .append(":(ow-iw)/2:(oh-ih)/2,setsar=1,fps=30[v").append(i).append("];");
            inputs.append("[v").append(i).append(']');
            if (audio) inputs.append('[').append(i).append(":a]");
        }
        graph.append(inputs).append("concat=n=").append(videos.size()).append(":v=1:a=").append(audio ? 1 : 0).append("[v]");
        if (audio) graph.append("[a]");
        args.addAll(Arrays.asList("-filter_complex", graph.toString(), "-map", "[v]"));
        if (audio) args.addAll(Arrays.asList("-map", "[a]"));
        run(args, option.outPath, duration, listener);
    }

    /** Duration (s), width, height and 1 if there is an audio stream, read with ffprobe; zeros when unreadable. */
    static double[] probe(String path) {
        double[] info = new double[4];
        try {
            Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries",
                    "stream=codec_type,width,height:format=duration", "-of", "default=nw=1", path)
                    .redirectErrorStream(true).start();
            BufferedReader reader = new BufferedReader(new InputStreamReader(p.getInputStream()));
            for (String line; (line = reader.readLine()) != null; ) {
                String value = line.substring(line.indexOf('=') + 1);
                if (line.startsWith("duration=") && !value.equals("N/A")) info[0] = Double.parseDouble(value);
                else if (line.startsWith("width=") && info[1] == 0) info[1] = Double.parseDouble(value);
                else if (line.startsWith("height=") && info[2] == 0) info[2] = Double.parseDouble(value);
                else if (line.equals("codec_type=audio")) info[3] = 1;
            }
            p.waitFor();
        } catch (Exception ignored) {
            // An unreadable file gives zeros; ffmpeg then reports the failure.
        }
        return info;
    }

    /** Runs ffmpeg with args and out on a worker thread; progress is ffmpeg's time= over duration. */
    private static void run(List<String> args, String out, double duration, OnEditorListener listener) {
        List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-y", "-nostdin", "-hide_banner"));
        cmd.addAll(args);
        cmd.addAll(Arrays.asList("-c:v", "libx264", "-preset", "veryfast", "-pix_fmt", "yuv420p", "-c:a", "aac", out));
        new Thread(() -> {
            boolean ok = false;
            try {
                new File(out).getAbsoluteFile().getParentFile().mkdirs();
                Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
                Scanner scanner = new Scanner(p.getInputStream()).useDelimiter("[\r\n]+");
                while (scanner.hasNext()) {
                    Matcher m = TIME.matcher(scanner.next());
                    if (m.find() && duration > 0) {
                        double t = Integer.parseInt(m.group(1)) * 3600 + Integer.parseInt(m.group(2)) * 60
                                + Double.parseDouble(m.group(3));
                        listener.onProgress((float) Math.min(1, t / duration));
                    }
                }
                ok = p.waitFor() == 0 && new File(out).length() > 0;
            } catch (Exception ignored) {
                // Reported as a failure below.
            }
            if (ok) listener.onSuccess();
            else listener.onFailure();
        }, "EpEditor").start();
    }
}
