package protocol.data;

/**
 * 请求数据
 */
public class Payload {
}
