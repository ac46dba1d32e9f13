package app.session;

/**
 * 连接会话
 */
public class Session {
}
