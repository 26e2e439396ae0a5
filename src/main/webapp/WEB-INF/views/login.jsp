<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>GPS - Log on</title></head>
<body>
	<h2>GPS log on</h2>
	<form method="post" action="${ctx}/User/Logon">
		<p>User ID: <input type="text" name="userid"></p>
		<p>Password: <input type="password" name="pw"></p>
		<p><input type="submit" value="Log on"></p>
	</form>
</body>
</html>
